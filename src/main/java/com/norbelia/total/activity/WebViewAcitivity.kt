/*
 * Shows a web page from the intent's "url" extra in a progress web view, with an optional toolbar
 * titled by the "title" extra. onCreate binds both views before loadIntentData runs, since that
 * method uses them. onNewIntent replaces the activity's intent and loads it again, so a reused
 * instance shows the newest page. The back key steps back through web history first and finishes
 * the activity only when no earlier page is left.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressWebView

class WebViewAcitivity : AGBaseActivity() {

    private val tag = "WebViewAcitivity"
    lateinit var mWebView: ProgressWebView
    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }

    lateinit var mToolbar: Toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        mWebView = findViewById(R.id.web_view)
        mToolbar = findViewById(R.id.toolbar)
        loadIntentData()
    }

    /**
     * Back is consumed whether it navigates or finishes, and any other key returns false to report
     * it as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mWebView.canGoBack()) {
                mWebView.goBack()

            } else {
                finish()
            }
            return true
        }

        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before loadIntentData, which reads the activity's intent property;
        // without it the old extras would be loaded again.
        setIntent(intent)
        loadIntentData()
    }

    private fun loadIntentData() {
        val toolbarTitle = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")
        // A given title is set on a visible toolbar; without one the toolbar is hidden
        val toolbarShow = toolbarTitle.isNotEmpty()
        if (toolbarShow) {
            mToolbar.visibility = View.VISIBLE
            ToolbarUtils.initToolbar(
                this,
                toolbarTitle,
                mToolbar
            )
        } else {
            mToolbar.visibility = View.GONE

        }

        // With no url extra the view is left as it was, so a new intent without a url keeps the
        // earlier page on screen.
        if (url != null) {
            mWebView.loadUrl(url)
        }
    }
}
