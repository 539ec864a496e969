/*
 * Chooses the ViewModelProvider.Factory for the fragment's ViewModel: the owner's default factory
 * when the owner implements HasDefaultViewModelProviderFactory and returns one, otherwise the
 * fragment's own default factory. In InterviewFragment the owner is the fragment itself, so both
 * paths reach the factory that GeneratedComponentFragment wraps with
 * ViewModelFactories.forFragment.
 */
package com.norbelia.code.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class InterviewFactoryProducer implements Function0 {
    final Fragment fragment;
    final Lazy owner;

    public InterviewFactoryProducer(Fragment fragment, Lazy owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (ownerFactory != null) {
                return ownerFactory;
            }
        }

        // requireNonNull throws NullPointerException instead of handing null to the ViewModel
        // lazy.
        return Objects.requireNonNull(this.fragment.getDefaultViewModelProviderFactory());
    }
}
