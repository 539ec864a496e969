/*
 * Shows a paged, searchable list of interview entries filtered by a column string taken from the
 * fragment arguments. onCreate reads the column; onViewCreated wires the RecyclerView, the
 * adapter, the search button and the keyboard search action, then setupRefresh loads the first
 * page and hooks pull-to-refresh and load-more. Every load goes through requestData, which builds
 * the query map and calls the view model. onLoadSuccess and onLoadError then update the shared
 * items list, the page counter and the refresh layout. Each success copies the full items list
 * into the adapter.
 */
package com.norbelia.code.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.bean.NetListData;
import com.norbelia.total.bean.NetPaginationResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.norbelia.code.R;
import com.norbelia.code.adapter.InterViewAdapter;
import com.norbelia.code.databinding.FragmentInterviewListBinding;
import com.norbelia.code.viewmodel.InterviewFragmentViewModel;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import toast.ToastUtils;

/**
 * Interview list fragment for displaying paginated interview content filtered by column
 */
public final class InterviewFragment extends GeneratedComponentFragment {
   /**
    * Resolved through the producer chain built in the constructor, so the ViewModel is scoped to
    * this fragment.
    */
   private final Lazy viewModelLazy;
   private String columnSearch = "";
   /**
    * Holds every entry loaded since the last refresh and grows by one page per successful
    * load-more.
    */
   private final List items;
   private InterViewAdapter adapter;
   /**
    * Trimmed search text; when empty, no "problem" filter is sent.
    */
   private String problem = "";
   /**
    * Next page for load-more. It starts at 1, becomes pageToLoad + 1 after each success and is
    * left unchanged on error, so a failed load-more asks for the same page again.
    */
   private int page = 1;
   public static final int PAGE_SIZE = 8;
   public static final InterviewFragment.Companion Companion = new InterviewFragment.Companion(null);

   public InterviewFragment() {
      super(InterviewBindingInflater.INSTANCE);
      InterviewOwnerProducer ownerProducer = new InterviewOwnerProducer(this);
      // InterviewOwnerProducer returns this fragment and InterviewStoreOwnerProducer casts it to
      // ViewModelStoreOwner. LazyThreadSafetyMode.NONE makes the lazy unsynchronized, so it should
      // be resolved from a single thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InterviewStoreOwnerProducer(ownerProducer));
      // The store, extras and factory producers all read the same ownerLazy, so all three use this
      // fragment as the ViewModel owner.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InterviewFragmentViewModel.class), new InterviewStoreProducer(ownerLazy), new InterviewExtrasProducer(null, ownerLazy), new InterviewFactoryProducer(this, ownerLazy));
      this.items = new ArrayList();
   }

   /**
    * Kotlin callers do not see the Companion field of a Java class.
    */
   public static InterviewFragment newInstance(String columnSearch) {
      return Companion.newInstance(columnSearch);
   }

   public final InterviewFragmentViewModel getViewModel() {
      return (InterviewFragmentViewModel)this.viewModelLazy.getValue();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         String column = args.getString("column-search");
         if (column == null) {
            column = "";
         }

         // With no arguments at all, columnSearch keeps its empty default.
         this.columnSearch = column;
      }

   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentInterviewListBinding binding = (FragmentInterviewListBinding)this.getBinding();
      RecyclerView recyclerView = binding.rvRecycleView;
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      this.adapter = new InterViewAdapter();
      // The listener takes the RecyclerView so it can build the preview intent from the view's
      // context.
      this.adapter.setOnItemClickListener(new InterviewItemClickListener(recyclerView, this));
      recyclerView.setAdapter(this.adapter);
      binding.searchButton.setOnClickListener((clicked) -> {
         onSearchClick(this, clicked);
      });
      binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
         return onEditorAction(this, v, actionId, event);
      });
      // Must come after the adapter is created, because the load started here ends in
      // onLoadSuccess, which calls adapter methods.
      this.setupRefresh();
   }

   public void onDestroy() {
      super.onDestroy();
   }

   private final void setupRefresh() {
      // The first load asks for page 1 before the refresh listener is attached.
      this.requestData(true);
      ((FragmentInterviewListBinding)this.getBinding()).smRefreshLayout.setEnableLoadMore(true);
      ((FragmentInterviewListBinding)this.getBinding()).smRefreshLayout.setOnMultiListener(new OnMultiListener() {
         public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
         }

         public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
         }

         public void onFooterFinish(RefreshFooter footerView, boolean isDragging) {
         }

         public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
         }

         public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
         }

         public void onLoadMore(RefreshLayout refreshLayout) {
            InterviewFragment.this.requestData(false);
         }

         public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
         }

         public void onRefresh(RefreshLayout refreshLayout) {
            InterviewFragment.this.requestData(true);
         }

         public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
         }

         public void onFooterMoving(RefreshFooter footerView, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
         }

         public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
         }
      });
   }

   private final void performSearch() {
      FragmentInterviewListBinding binding = (FragmentInterviewListBinding)this.getBindingOrNull();
      if (binding != null) {
         // Trimming turns "  java  " into "java"; input made only of spaces becomes empty and
         // drops the problem filter from the request.
         this.problem = StringsKt.trim(binding.searchInput.getText().toString()).toString();
         this.requestData(true);
      }
   }

   /**
    * @param isRefresh 是否刷新
    */
   public final void requestData(boolean isRefresh) {
      // Example: after page 1 loads, page is 2, so load-more asks for page 2, while a refresh
      // always asks for page 1 whatever page holds.
      int pageToLoad = isRefresh ? 1 : this.page;
      // Insertion order puts language before problem; empty values are left out, so a blank search
      // sends only language, or nothing if the column is also empty.
      Map queryMap = new LinkedHashMap();
      if (this.columnSearch.length() > 0) {
         queryMap.put("language", this.columnSearch);
      }

      if (this.problem.length() > 0) {
         queryMap.put("problem", this.problem);
      }

      // The callbacks capture isRefresh and pageToLoad, so each response is applied to the page
      // that was actually requested.
      this.getViewModel().fetchInterviews(pageToLoad, queryMap, (response) -> {
         return onLoadSuccess(this, isRefresh, pageToLoad, (NetPaginationResponse)response);
      }, (code, message) -> {
         return onLoadError(this, (Integer)code, (String)message);
      });
   }

   public static void onSearchClick(InterviewFragment fragment, View view) {
      fragment.performSearch();
   }

   public static boolean onEditorAction(InterviewFragment fragment, TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         fragment.performSearch();
         return true;
      } else {
         return false;
      }
   }

   public static Unit onLoadSuccess(InterviewFragment fragment, boolean isRefresh, int pageToLoad, NetPaginationResponse response) {
      // A response can arrive after the fragment is detached or its view is gone; these checks
      // drop it instead of touching a dead binding.
      if (!fragment.isAdded()) {
         return Unit.INSTANCE;
      } else {
         FragmentInterviewListBinding binding = (FragmentInterviewListBinding)fragment.getBindingOrNull();
         if (binding == null) {
            return Unit.INSTANCE;
         } else {
            NetListData data = response.getData();
            // Missing data or a missing list counts as an empty page.
            List newItems = data != null ? data.getList() : null;
            if (newItems == null) {
               newItems = new ArrayList();
            }

            // A refresh clears both the local list and the adapter before the new page is added.
            if (isRefresh) {
               fragment.items.clear();
               fragment.adapter.clearItems();
            }

            fragment.items.addAll(newItems);
            // The adapter receives a copy, so later changes to items do not reach the adapter's
            // list directly.
            fragment.adapter.setItems(new ArrayList(fragment.items));
            binding.smRefreshLayout.finishRefresh();
            // The load-more state is finished as successful even after a refresh, so the footer is
            // reset either way.
            binding.smRefreshLayout.finishLoadMore(true);
            fragment.page = pageToLoad + 1;
            NetListData moreData = response.getData();
            // Missing data or has_more equal to 0 means there are no more pages. An empty page
            // also ends loading: for example, has_more 1 with zero items still runs
            // onLoadFinished.
            boolean hasMore = moreData != null ? moreData.getHas_more() != 0 : false;
            if (!hasMore || newItems.isEmpty()) {
               Activity activity = fragment.getActivity();
               if (activity != null) {
                  // Posted to the UI thread; it is skipped if the fragment has no activity at that
                  // moment.
                  activity.runOnUiThread(() -> {
                     onLoadFinished(fragment, isRefresh);
                  });
               }
            }

            return Unit.INSTANCE;
         }
      }
   }

   public static Unit onLoadError(InterviewFragment fragment, int code, String message) {
      if (!fragment.isAdded()) {
         return Unit.INSTANCE;
      } else {
         FragmentInterviewListBinding binding = (FragmentInterviewListBinding)fragment.getBindingOrNull();
         if (binding == null) {
            return Unit.INSTANCE;
         } else {
            binding.smRefreshLayout.finishRefresh();
            // false marks the load-more as failed, and page stays unchanged so the next load-more
            // retries that page.
            binding.smRefreshLayout.finishLoadMore(false);
            return Unit.INSTANCE;
         }
      }
   }

   private static final void onLoadFinished(InterviewFragment fragment, boolean isRefresh) {
      if (fragment.isAdded()) {
         FragmentInterviewListBinding binding = (FragmentInterviewListBinding)fragment.getBindingOrNull();
         if (binding != null) {
            // The toast appears only for a load-more when entries are already shown; a refresh or
            // an empty list gets no toast, but the footer is still set to no more data.
            if (!fragment.items.isEmpty()) {
               if (!isRefresh) {
                  ToastUtils.show(R.string.no_more_data);
               }
            }

            binding.smRefreshLayout.finishLoadMoreWithNoMoreData();
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * A null column throws NullPointerException. The value is stored under the same
       * "column-search" key that onCreate reads.
       */
      public final InterviewFragment newInstance(String columnSearch) {
         Objects.requireNonNull(columnSearch);
         InterviewFragment fragment = new InterviewFragment();
         Bundle bundle = new Bundle();
         bundle.putString("column-search", columnSearch);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * Used by the static Companion field, which passes null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
