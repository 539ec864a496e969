package com.norbelia.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.code.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_interview_list, whose root is itself the SmartRefreshLayout; rootView and
 * smRefreshLayout are the same object.
 */
public final class FragmentInterviewListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecycleView;

  @NonNull
  public final SmartRefreshLayout smRefreshLayout;

  private FragmentInterviewListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvRecycleView, @NonNull SmartRefreshLayout smRefreshLayout) {
    this.rootView = rootView;
    this.rvRecycleView = rvRecycleView;
    this.smRefreshLayout = smRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Callers supply both parent and the attach flag; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecycleView;
      RecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than looked up by id; a different
      // root type throws ClassCastException.
      SmartRefreshLayout smRefreshLayout = (SmartRefreshLayout) rootView;
      return new FragmentInterviewListBinding((SmartRefreshLayout) rootView, rvRecycleView,
          smRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
