/*
 * Holds the live index screen's state as Compose state: whether location permission is missing,
 * the loaded indices and an error text. initPermission checks coarse-location permission and, when
 * granted, load reads the last known network or GPS position and posts it to the weather server.
 * The reply replaces the indices or sets the error, and the screen redraws from these fields.
 */
package com.norbelia.total.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import api.ApiServices
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.bean.LiveIndex
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * The live indices of the device's last known place, from the weather server.
 */
class AGWeatherViewModel : BaseNetViewModel() {
    private val api = ApiServices()
    /**
     * Private setters leave this model as the only writer of the screen's state.
     */
    var needPermission by mutableStateOf(false)
        private set
    var indices by mutableStateOf<List<LiveIndex>>(emptyList())
        private set
    /**
     * Null while nothing has failed; cleared again by a successful load.
     */
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Loads the indices when location may be read; otherwise the screen asks for the permission and
     * calls this again once it is granted.
     */
    fun initPermission() {
        val context = AGBase.mContext
        // Recomputed on each call, so calling again after a grant sets it to false and loads.
        needPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        if (!needPermission) {
            load()
        }
    }

    /**
     * load is reached only from initPermission, after the permission check.
     */
    @SuppressLint("MissingPermission")
    private fun load() {
        val manager = AGBase.mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Network position first, GPS as fallback; both are null when no position is known yet.
        val location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (location == null) {
            // With no position, no request is sent and the error text is shown instead.
            error = AGBase.mContext.getString(R.string.location_unknown)
            return
        }
        val params = mapOf("lat" to location.latitude, "lon" to location.longitude)
        launchNetRequest({ api.post<NetResponse<List<LiveIndex>>>(ApiServices.host(WEATHER_HOST) + "/live/index", params) }, {
            // A success replaces the list; on failure the previous indices stay and only error is
            // set.
            indices = it.data
            error = null
        }) { _, msg -> error = msg }
    }

    companion object {
        const val WEATHER_HOST = "https://www.api-host.example/app/weather/v1"
    }
}
