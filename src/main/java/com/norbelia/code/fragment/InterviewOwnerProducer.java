package com.norbelia.code.fragment;

import androidx.fragment.app.Fragment;

import unnamed.Producer;

/**
 * Supplies the fragment itself as the owner, which scopes the view model to this fragment.
 */
public final class InterviewOwnerProducer implements Producer {
    final Fragment fragment;

    public InterviewOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
