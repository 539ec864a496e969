/*
 * Gives typed access to the views of the fragment_regex layout: two EditTexts, a nested
 * LinearLayout, three RoundTextViews and a result TextView. inflate creates the tree and sends its
 * root to bind. bind finds every child by id in a fixed order and, if all exist, returns an
 * immutable holder built by the private constructor. The first absent id is reported through a
 * NullPointerException carrying its resource name.
 */
package com.norbelia.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.code.R;
import com.norbelia.total.view.round.RoundTextView;

public final class FragmentRegexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etContent;

  /**
   * A LinearLayout found by its own id under the root; it is separate from rootView even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundTextView rtvFirstRoundText;

  @NonNull
  public final RoundTextView rtvSecondRoundText;

  @NonNull
  public final RoundTextView rtvThirdRoundText;

  @NonNull
  public final TextView tvRuselt;

  /**
   * Both EditTexts and all three RoundTextViews are passed positionally, so swapping two
   * same-typed arguments compiles but binds the fields to the wrong views.
   */
  private FragmentRegexBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull EditText etContent, @NonNull LinearLayout linearLayout,
      @NonNull RoundTextView rtvFirstRoundText, @NonNull RoundTextView rtvSecondRoundText,
      @NonNull RoundTextView rtvThirdRoundText, @NonNull TextView tvRuselt) {
    this.rootView = rootView;
    this.editText = editText;
    this.etContent = etContent;
    this.linearLayout = linearLayout;
    this.rtvFirstRoundText = rtvFirstRoundText;
    this.rtvSecondRoundText = rtvSecondRoundText;
    this.rtvThirdRoundText = rtvThirdRoundText;
    this.tvRuselt = tvRuselt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; addView runs only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_regex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegexBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its id in id, so a break out of this block leaves the missing
    // view's id for the error below.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The search covers descendants of rootView, so this finds the inner LinearLayout and never
      // the root itself.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rtvFirstRoundText;
      RoundTextView rtvFirstRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvFirstRoundText == null) {
        break missingId;
      }

      id = R.id.rtvSecondRoundText;
      RoundTextView rtvSecondRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvSecondRoundText == null) {
        break missingId;
      }

      id = R.id.rtvThirdRoundText;
      RoundTextView rtvThirdRoundText = ViewBindings.findChildViewById(rootView, id);
      if (rtvThirdRoundText == null) {
        break missingId;
      }

      id = R.id.tvRuselt;
      TextView tvRuselt = ViewBindings.findChildViewById(rootView, id);
      if (tvRuselt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentRegexBinding((LinearLayout) rootView, editText, etContent, linearLayout,
          rtvFirstRoundText, rtvSecondRoundText, rtvThirdRoundText, tvRuselt);
    }
    // getResourceName gives the failed id in package:type/entry form, so the message tells which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
