/*
 * Application entry point that, after base setup, hands itself to AnGuo.init when it is created.
 */
package com.norbelia.code

import com.norbelia.total.AnGuo
import unnamed.BaseApplication

class MyApplication:BaseApplication(){

    override fun onCreate() {
        super.onCreate()
        AnGuo.init(this)
    }
}
