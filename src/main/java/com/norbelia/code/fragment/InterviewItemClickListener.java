/*
 * Opens PreViewInterviewActivity for a tapped list row. It puts the InterView into the intent
 * under "interView" and starts the activity with a shared-element scene transition from the tapped
 * view, using the name "title".
 */
package com.norbelia.code.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.code.activity.PreViewInterviewActivity;
import com.norbelia.code.bean.InterView;

import com.norbelia.code.adapter.InterViewAdapter;

public final class InterviewItemClickListener implements InterViewAdapter.OnItemClickListener {
    final RecyclerView recyclerView;
    final InterviewFragment fragment;

    InterviewItemClickListener(RecyclerView recyclerView, InterviewFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, InterView interView, View view) {
        Intent intent = new Intent(this.recyclerView.getContext(), PreViewInterviewActivity.class);
        // This putExtra overload compiles only because InterView is Serializable or Parcelable;
        // the preview activity must read the same "interView" key.
        intent.putExtra("interView", interView);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.fragment.getActivity(), view, "title");
        this.fragment.startActivity(intent, options.toBundle());
    }
}
