/*
 * Holds a process-wide Application reference and a debug flag; init attaches the application to
 * AppContext, then hands deletion of old log files to a background IO task.
 */
package com.norbelia.total

import android.annotation.SuppressLint
import android.app.Application

import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.CoroutineTask

import unnamed.AppContext

@SuppressLint("StaticFieldLeak")
object AGBase {
    @SuppressLint("StaticFieldLeak")
    lateinit var mContext: Application
    var mDebug = false

    private fun initLog(application: Application) {
        CoroutineTask.runIOTask {
            // Any exception from the deletion is caught and dropped, so a failed cleanup does not
            // reach init's caller.
            runCatching {
                AGFileUtils.deleteOldLogFile(application)
            }
        }
    }

    /**
     * Calls AppContext.attach before starting the old log cleanup.
     */
    fun init(application: Application) {
        AppContext.attach(application)
        //初始化日志文件
        initLog(application)
    }
}
