package com.norbelia.code.fragment;

import unnamed.LazyValue;
import unnamed.ModelStore;
import unnamed.Producer;
import unnamed.StoreOwner;
import unnamed.ViewModelLazies;

public final class InterviewStoreProducer implements Producer {
    final LazyValue owner;

    public InterviewStoreProducer(LazyValue owner) {
        this.owner = owner;
    }

    @Override
    public final ModelStore invoke() {
        // The lazy owner is resolved only when the store is first needed.
        StoreOwner owner = ViewModelLazies.ownerOf(this.owner);
        ModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
