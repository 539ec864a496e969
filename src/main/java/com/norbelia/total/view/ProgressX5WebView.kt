package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet

/**
 * The X5 engine is not to be had here: this is the same page view on the system WebView.
 */
class ProgressX5WebView(context: Context, attrs: AttributeSet?) : ProgressWebView(context, attrs)
