/*
 * Gives typed access to the views of the activity_pre_view_interview layout. inflate builds the
 * tree and passes its root to bind. bind resolves each of eight required children by id and stops
 * at the first one absent. If all are found, it returns an immutable holder whose fields point at
 * those views. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.norbelia.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.code.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityPreViewInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundTextView rtvFirstRoundText;

  @NonNull
  public final TextView rtvFirstText;

  @NonNull
  public final RoundTextView rtvSecondRoundText;

  @NonNull
  public final RoundTextView rtvThirdRoundText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSecondText;

  /**
   * Parameters are positional, and several share a type (three RoundTextView, three TextView), so
   * a swapped argument still compiles but binds the wrong view to a field.
   */
  private ActivityPreViewInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RoundTextView rtvFirstRoundText,
      @NonNull TextView rtvFirstText, @NonNull RoundTextView rtvSecondRoundText,
      @NonNull RoundTextView rtvThirdRoundText, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull TextView tvSecondText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rtvFirstRoundText = rtvFirstRoundText;
    this.rtvFirstText = rtvFirstText;
    this.rtvSecondRoundText = rtvSecondRoundText;
    this.rtvThirdRoundText = rtvThirdRoundText;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreViewInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreViewInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching happens once
    // through the addView call that follows.
    View root = inflater.inflate(R.layout.activity_pre_view_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreViewInterviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break from any check leaves id equal to the view that
    // was not found.
    missingId: {
      // Several layout ids differ from field names: previewToolbar fills toolbar, and the
      // preview*RoundText ids fill the rtv*RoundText fields, so renaming a field does not change
      // which id is searched.
      id = R.id.previewToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Lookup order differs from constructor order. With two views missing, the one checked
      // earlier here, for example previewFirstRoundText before rtvFirstText, is the one reported.
      id = R.id.previewFirstRoundText;
      RoundTextView rtvFirstRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvFirstRoundText == null) {
        break missingId;
      }

      id = R.id.rtvFirstText;
      TextView rtvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (rtvFirstText == null) {
        break missingId;
      }

      id = R.id.previewSecondRoundText;
      RoundTextView rtvSecondRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvSecondRoundText == null) {
        break missingId;
      }

      id = R.id.previewThirdRoundText;
      RoundTextView rtvThirdRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvThirdRoundText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSecondText;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPreViewInterviewBinding((LinearLayout) rootView, frameLayout,
          rtvFirstRoundText, rtvFirstText, rtvSecondRoundText, rtvThirdRoundText, textView, toolbar,
          tvSecondText);
    }
    // Converts the failed numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
