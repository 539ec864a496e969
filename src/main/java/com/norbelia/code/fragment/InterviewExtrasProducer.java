package com.norbelia.code.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.LazyValue;
import unnamed.Producer;
import unnamed.StoreOwner;
import unnamed.ViewModelLazies;

public final class InterviewExtrasProducer implements Producer {
    final Producer extrasProducer;
    final LazyValue owner;

    public InterviewExtrasProducer(Producer extrasProducer, LazyValue owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    /**
     * Order of preference: extras from a non-null producer, then the owner's default extras, then
     * empty extras. Null is never returned. InterviewFragment passes a null producer.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        label35:
        {
            Producer extrasProducer = this.extrasProducer;
            if (extrasProducer != null) {
                result = (CreationExtras) extrasProducer.invoke();
                if (result != null) {
                    break label35;
                }
            }

            StoreOwner owner = ViewModelLazies.ownerOf(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) {
                result = factoryOwner.getDefaultViewModelCreationExtras();
                break label35;
            }

            // An owner without default extras gets empty extras.
            result = CreationExtras.Empty.INSTANCE;
        }

        return result;
    }
}
