/*
 * Shows a web page in an X5-based progress web view, taking the url, the title and a
 * "show_insert_id" flag from the intent. onCreate binds the views before loadIntentData runs, and
 * onNewIntent swaps in the new intent and runs it again. The toolbar is set up on every load, and
 * when AdConfig.showAD() returns true a toolbar click copies the url and shows a success toast.
 * The back key steps back through web history before finishing.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import ad.AdConfig
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressX5WebView
import insertid.InsertIdHelper
import toast.ToastUtils

class WebViewX5Acitivity : AGBaseActivity() {

    private val tag = WebViewX5Acitivity::class.java.simpleName
    lateinit var mX5WebView: ProgressX5WebView
    lateinit var mToolbar: Toolbar
    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_x5)
        mX5WebView = findViewById(R.id.web_view)
        mToolbar = findViewById(R.id.toolbar)
        loadIntentData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack()

            } else {
                finish()
            }
            return true
        }

        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadIntentData()
    }

    private fun loadIntentData() {
        val toolbarTitle = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")
        val showInsertId = intent.getBooleanExtra("show_insert_id", false)
        // The toolbar is initialised even without a title extra, in which case it gets an empty
        // string.
        ToolbarUtils.initToolbar(
            this,
            toolbarTitle,
            mToolbar
        )
        // Clicking the toolbar copies the page URL
        if (AdConfig.showAD()){
            // Each load replaces the listener, so the url copied is the one from the latest
            // intent.
            mToolbar.setOnClickListener {
              copyUrlOnClick(this, url)
            }
        }
        if (url != null) {
            mX5WebView.loadUrl(url)
        }
        // The flag defaults to false, so the insert shows only when the caller sets it, and it can
        // show again on each new intent that carries it.
        if (showInsertId) {
            InsertIdHelper.show(this)
        }
    }

    private fun copyUrlOnClick(
        activity: WebViewX5Acitivity,
        url: String?
    ) {
        // A null url copies an empty string, and the success toast appears either way.
        ClipboardUtils.copyText(activity, url ?: "")
        ToastUtils.showSuccess(R.string.copy_success)
    }
}
