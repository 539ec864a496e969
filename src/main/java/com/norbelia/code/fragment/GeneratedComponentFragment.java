/*
 * Base fragment that gives its subclass Hilt injection as InterviewFragment. On attach it wraps
 * the host context through FragmentComponents, injects once, and then serves that wrapper from
 * getContext and through a cloned layout inflater. The component manager is created lazily under a
 * lock and cached, and the context wrapper is built once, on the first attach or the first
 * getContext call that needs it. Binding inflation is left to the AGBaseBindingFragment
 * constructor argument.
 */
package com.norbelia.code.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.fragment.AGBaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;
import unnamed.ContextFix;
import unnamed.FragmentComponents;
import unnamed.InterviewFragmentInjector;
import unnamed.ViewModelFactories;

public abstract class GeneratedComponentFragment extends AGBaseBindingFragment implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked creation in getComponentManager publishes the finished object
    * to other threads.
    */
   private volatile FragmentComponents componentHolder;
   private final Object componentLock;
   private ContextWrapper contextWrapper;
   /**
    * Set from ContextFix when the wrapper is built; when true, getContext keeps returning the
    * wrapper after the base context has become null.
    */
   private boolean contextFixEnabled;
   private boolean injected;

   GeneratedComponentFragment(Function3 inflateBinding) {
      super(inflateBinding);
      this.contextFixEnabled = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper only on its first call; later calls keep the first wrapper and flag.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponents.wrapContext(super.getContext(), this);
         this.contextFixEnabled = ContextFix.isEnabled(super.getContext());
      }

   }

   public final FragmentComponents getComponentManager() {
      if (this.componentHolder == null) {
         synchronized (this.componentLock) {
            if (this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }
      return this.componentHolder;
   }

   protected FragmentComponents createComponent() {
      return new FragmentComponents(this);
   }

   protected void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         ((InterviewFragmentInjector)this.generatedComponent()).injectInterviewFragment((InterviewFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public Context getContext() {
      // Before attach the base context is null and the flag is false, so null is returned. After
      // detach with the flag true, the old wrapper is still returned.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // sameContext is true on the first attach, when there is no wrapper yet, or when the wrapper
      // belongs to this same activity; re-attaching to another activity fails checkState.
      if (wrapper != null && FragmentComponents.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectFragment();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get an inflater cloned onto the component-aware context.
      return inflater.cloneInContext(FragmentComponents.wrapInflaterContext(inflater, this));
   }

   /**
    * androidx calls onAttach(Activity) from this overload when there is a host activity, so both
    * can run on one attach; the wrapper null check and the injected flag make the second pass do
    * nothing.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectFragment();
   }
}
