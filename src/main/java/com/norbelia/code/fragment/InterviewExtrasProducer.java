/*
 * Supplies CreationExtras for the fragment's ViewModel by trying three sources in order: the
 * optional extrasProducer when it returns non-null, then the resolved owner's default extras when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty. The
 * owner Lazy is forced only when the first source gives nothing.
 */
package com.norbelia.code.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class InterviewExtrasProducer implements Function0 {
    final Function0 extrasProducer;
    final Lazy owner;

    public InterviewExtrasProducer(Function0 extrasProducer, Lazy owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        // Each source breaks out of the labelled block once result is set; only falling through to
        // the end yields Empty. InterviewFragment passes a null extrasProducer, so for it the
        // first step is always skipped.
        resolve:
        {
            Function0 extrasProducer = this.extrasProducer;
            if (extrasProducer != null) {
                result = (CreationExtras) extrasProducer.invoke();
                if (result != null) {
                    break resolve;
                }
            }

            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) {
                result = factoryOwner.getDefaultViewModelCreationExtras();
                break resolve;
            }

            result = CreationExtras.Empty.INSTANCE;
        }

        return result;
    }
}
