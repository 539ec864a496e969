/*
 * Gives typed access to the views of the fragment_interview_list layout, whose root is a
 * SmartRefreshLayout. The only inflate overload builds the tree under an optional parent and
 * passes the root to bind. bind finds the list, the search input and the search button by id, then
 * reuses the root itself as the refresh-layout field. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.norbelia.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.code.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInterviewListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecycleView;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of a lookup by
   * id.
   */
  @NonNull
  public final SmartRefreshLayout smRefreshLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button searchButton;

  private FragmentInterviewListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvRecycleView, @NonNull SmartRefreshLayout smRefreshLayout,
      @NonNull EditText searchInput, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.rvRecycleView = rvRecycleView;
    this.smRefreshLayout = smRefreshLayout;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind then casts;
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewListBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search, so on a break it still names the view that was not found.
    missingId: {
      id = R.id.rvRecycleView;
      RecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The refresh layout is the root, not a descendant, so it cannot be found by child lookup
      // and is cast from rootView directly; a root of another type throws ClassCastException.
      SmartRefreshLayout smRefreshLayout = (SmartRefreshLayout) rootView;
      return new FragmentInterviewListBinding((SmartRefreshLayout) rootView, rvRecycleView,
          smRefreshLayout, searchInput, searchButton);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
