/*
 * Runnable that passes the adapter of an OtherAppActivity every app entry from a DataForYzdzy
 * whose package name differs from that activity's own.
 */
package com.norbelia.total.activity

import com.norbelia.total.adapter.OtherAppAdapter
import com.norbelia.total.bean.AnguoAdParams
import com.norbelia.total.bean.DataForYzdzy

internal class FilterOtherAppsRunnable(
    private val chanelAd: DataForYzdzy,
    private val activity: OtherAppActivity
) : Runnable {

    override fun run() {
        val installedAds: ArrayList<AnguoAdParams> = chanelAd.data
        // When myadapter is null, the ?. call skips setData, so the list is not shown.
        val adapter: OtherAppAdapter? = activity.myadapter
        // Show every listed app except this one
        adapter?.setData(installedAds.filter { it.package_name != activity.packageName })
    }
}
