/*
 * Function0 that returns the fragment given at construction; InterviewFragment uses it as the
 * first link of its ViewModel owner chain.
 */
package com.norbelia.code.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class InterviewOwnerProducer implements Function0 {
    final Fragment fragment;

    public InterviewOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
