package com.norbelia.total.activity.base

/**
 * Base of the app's main screen.
 */
open class AGMenuMainActivity : AGBaseActivity()
