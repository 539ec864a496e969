/*
 * Menu-based base activity that injects itself as MainActivity through MainActivityInjector the
 * first time a context becomes available, using the listener that the constructor registers.
 */
package com.norbelia.code.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norbelia.total.activity.base.AGMenuMainActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ActivityComponents;
import unnamed.MainActivityInjector;

public abstract class InjectableMenuActivity extends AGMenuMainActivity implements GeneratedComponentManager {
   /**
    * Makes injection happen once even if the listener fires again.
    */
   private boolean injected = false;

   InjectableMenuActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            InjectableMenuActivity.this.inject();
         }
      });
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MainActivityInjector)this.generatedComponent()).injectMainActivity((MainActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      // No manager is cached here, so each call builds a new ActivityComponents before asking it
      // for the component.
      return new ActivityComponents(this).generatedComponent();
   }
}
