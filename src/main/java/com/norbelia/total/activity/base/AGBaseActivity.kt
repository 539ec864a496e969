package com.norbelia.total.activity.base

import androidx.appcompat.app.AppCompatActivity
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * Base of every screen of the template; a screen states which bars it shows.
 */
open class AGBaseActivity : AppCompatActivity() {

    open fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.ActionBarAndStatusBar
    }
}
