package com.norbelia.code.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.LazyValue;
import unnamed.Producer;
import unnamed.StoreOwner;
import unnamed.ViewModelLazies;

public final class InterviewFactoryProducer implements Producer {
    final Fragment fragment;
    final LazyValue owner;

    public InterviewFactoryProducer(Fragment fragment, LazyValue owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's. For InterviewFragment
     * the owner is the fragment, so both lead to the wrapped factory in
     * GeneratedComponentFragment.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        StoreOwner owner = ViewModelLazies.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (ownerFactory != null) {
                factory = ownerFactory;
                return factory;
            }
        }

        factory = this.fragment.getDefaultViewModelProviderFactory();
        // Fails fast if the fragment supplies no factory.
        factory.getClass();
        return factory;
    }
}
