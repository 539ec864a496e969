package com.norbelia.code.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class InterviewStoreOwnerProducer implements Function0 {
    final Function0 initializer;

    public InterviewStoreOwnerProducer(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast fails if the initializer yields something that is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) initializer.invoke();
    }
}
