package com.norbelia.total.utils

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

object AGFileUtils {

    /**
     * Deletes the files in the app's log folder that were last written more than seven days ago.
     */
    fun deleteOldLogFile(context: Context) {
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        File(context.filesDir, "log").listFiles()?.filter { it.lastModified() < oldest }?.forEach { it.delete() }
    }
}
