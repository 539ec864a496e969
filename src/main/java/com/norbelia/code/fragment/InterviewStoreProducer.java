/*
 * Supplies the ViewModelStore for InterviewFragment's ViewModel by resolving the shared owner Lazy
 * and returning that owner's store.
 */
package com.norbelia.code.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class InterviewStoreProducer implements Function0 {
    final Lazy owner;

    public InterviewStoreProducer(Lazy owner) {
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first call forces the Lazy; later calls reuse the same owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        return owner.getViewModelStore();
    }
}
