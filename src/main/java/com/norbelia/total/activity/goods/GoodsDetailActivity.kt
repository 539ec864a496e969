/*
 * Displays the "data" extra as text in a bare TextView.
 */
package com.norbelia.total.activity.goods

import android.os.Bundle
import android.widget.TextView
import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Shows the "data" extra it is opened with.
 */
open class GoodsDetailActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the text null, so the screen is blank.
        setContentView(TextView(this).apply { text = intent.getSerializableExtra("data")?.toString() })
    }
}
