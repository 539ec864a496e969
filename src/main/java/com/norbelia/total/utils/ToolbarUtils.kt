package com.norbelia.total.utils

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {

    fun setToolbar(activity: AppCompatActivity, @StringRes title: Int, toolbar: Toolbar) {
        initToolbar(activity, activity.getString(title), toolbar)
    }

    /**
     * Makes the toolbar the screen's action bar with the title and a home (back) button.
     */
    fun initToolbar(activity: AppCompatActivity, title: String, toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
