/*
 * Gives typed access to the ag_toolbar layout, whose only bound view is its root toolbar.
 */
package com.norbelia.total.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds ag_toolbar, whose root is the toolbar itself.
 */
public final class AgToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private AgToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AgToolbarBinding bind(@NonNull View rootView) {
    // Both fields get the same view; a root that is not a Toolbar throws ClassCastException.
    return new AgToolbarBinding((Toolbar) rootView, (Toolbar) rootView);
  }
}
