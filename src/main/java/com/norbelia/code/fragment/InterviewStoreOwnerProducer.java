package com.norbelia.code.fragment;

import unnamed.Producer;
import unnamed.StoreOwner;

public final class InterviewStoreOwnerProducer implements Producer {
    final Producer initializer;

    public InterviewStoreOwnerProducer(Producer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final StoreOwner invoke() {
        // The cast fails if the initializer yields something that is not a StoreOwner.
        return (StoreOwner) initializer.invoke();
    }
}
