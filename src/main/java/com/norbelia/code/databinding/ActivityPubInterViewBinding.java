/*
 * Gives typed access to the views of the activity_pub_inter_view layout: four MaterialEditText
 * inputs, a RadioGroup with four RadioButtons, a RoundTextView and a Toolbar. inflate creates the
 * view tree and passes its root to bind. bind finds all eleven children by id in a fixed order. If
 * every lookup succeeds, it returns an immutable holder. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norbelia.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.code.R;
import com.norbelia.total.view.round.RoundTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityPubInterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etFirstEditText;

  @NonNull
  public final MaterialEditText etFourthEditText;

  @NonNull
  public final MaterialEditText etSecondEditText;

  @NonNull
  public final MaterialEditText etThirdEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTextButton1;

  @NonNull
  public final RadioButton radioTextButton2;

  @NonNull
  public final RadioButton radioTextButton3;

  @NonNull
  public final RadioButton radioTextButton4;

  @NonNull
  public final RoundTextView rtvLoadResult;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and same-typed in runs, four MaterialEditText then four RadioButton,
   * and the edit texts come in first, fourth, second, third order; any call must keep exactly this
   * order, since a swap compiles but crosses the fields.
   */
  private ActivityPubInterViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etFirstEditText, @NonNull MaterialEditText etFourthEditText,
      @NonNull MaterialEditText etSecondEditText, @NonNull MaterialEditText etThirdEditText,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioTextButton1,
      @NonNull RadioButton radioTextButton2, @NonNull RadioButton radioTextButton3,
      @NonNull RadioButton radioTextButton4, @NonNull RoundTextView rtvLoadResult,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etFirstEditText = etFirstEditText;
    this.etFourthEditText = etFourthEditText;
    this.etSecondEditText = etSecondEditText;
    this.etThirdEditText = etThirdEditText;
    this.radioGroup = radioGroup;
    this.radioTextButton1 = radioTextButton1;
    this.radioTextButton2 = radioTextButton2;
    this.radioTextButton3 = radioTextButton3;
    this.radioTextButton4 = radioTextButton4;
    this.rtvLoadResult = rtvLoadResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPubInterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPubInterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards yields the layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_pub_inter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPubInterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a check breaks out, the code after this block
    // reports the id that failed.
    missingId: {
      id = R.id.etFirstEditText;
      MaterialEditText etFirstEditText = ViewBindings.findChildViewById(rootView, id);
      if (etFirstEditText == null) {
        break missingId;
      }

      // The edit texts are searched in first, fourth, second, third order; if both
      // etSecondEditText and etFourthEditText are absent, etFourthEditText is the one reported.
      id = R.id.etFourthEditText;
      MaterialEditText etFourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (etFourthEditText == null) {
        break missingId;
      }

      id = R.id.etSecondEditText;
      MaterialEditText etSecondEditText = ViewBindings.findChildViewById(rootView, id);
      if (etSecondEditText == null) {
        break missingId;
      }

      id = R.id.etThirdEditText;
      MaterialEditText etThirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (etThirdEditText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each RadioButton is found from rootView, not from radioGroup, so the lookup succeeds
      // wherever the button sits under the root, and no membership in the group is checked.
      id = R.id.radioTextButton1;
      RadioButton radioTextButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButton1 == null) {
        break missingId;
      }

      id = R.id.radioTextButton2;
      RadioButton radioTextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButton2 == null) {
        break missingId;
      }

      id = R.id.radioTextButton3;
      RadioButton radioTextButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButton3 == null) {
        break missingId;
      }

      id = R.id.radioTextButton4;
      RadioButton radioTextButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButton4 == null) {
        break missingId;
      }

      id = R.id.rtvLoadResult;
      RoundTextView rtvLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (rtvLoadResult == null) {
        break missingId;
      }

      // This lookup uses R.id.toolbar, unlike the preview screen's binding, so each layout must
      // define the id its binding searches for.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException here.
      return new ActivityPubInterViewBinding((LinearLayout) rootView, etFirstEditText,
          etFourthEditText, etSecondEditText, etThirdEditText, radioGroup, radioTextButton1,
          radioTextButton2, radioTextButton3, radioTextButton4, rtvLoadResult, toolbar);
    }
    // getResourceName maps the failing id to its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
