/*
 * Reads the device's ANDROID_ID, or an empty string when there is none.
 */
package com.norbelia.total.utils

import android.content.Context
import android.provider.Settings

object DeviceIdUtils {

    fun getDeviceUniqueId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
