package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.content.Intent

/**
 * Entry of the template library: the app initialises it once and hands its first screen over here.
 */
object AnGuo {

    fun init(application: Application) {
        AGBase.init(application)
    }

    /**
     * Opens the app's main screen and closes the calling (splash) screen.
     */
    fun startMain(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
        activity.finish()
    }
}
