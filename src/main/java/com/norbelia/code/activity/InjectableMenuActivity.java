package com.norbelia.code.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norbelia.total.activity.base.AGMenuMainActivity;

import unnamed.Casts;
import unnamed.ComponentHolder;
import unnamed.MainActivityInjector;

public abstract class InjectableMenuActivity extends AGMenuMainActivity {
   private boolean injected = false;

   InjectableMenuActivity() {
      this._initHiltInternal();
   }

   /**
    * Injection waits until a Context is available, and inject() runs at most once.
    */
   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            InjectableMenuActivity.this.inject();
         }
      });
   }

   protected void inject() {
      // Set before injecting so a repeated callback is a no-op. The cast below requires this
      // instance to be a MainActivity.
      if (!this.injected) {
         this.injected = true;
         ((MainActivityInjector)((ComponentHolder)Casts.cast(this)).generatedComponent()).injectMainActivity((MainActivity)Casts.cast(this));
      }

   }
}
