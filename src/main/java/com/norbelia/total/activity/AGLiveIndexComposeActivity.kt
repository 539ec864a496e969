/*
 * Hosts the Compose live index screen, showing only the status bar. The activity gets
 * AGWeatherViewModel through the viewModels delegate, which Hilt injects. It passes that view
 * model to the screen content first and only then calls initPermission on it.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.viewmodel.AGWeatherViewModel
import dagger.hilt.android.AndroidEntryPoint
import liveindex.LiveIndexScreen

@AndroidEntryPoint
class AGLiveIndexComposeActivity : Hilt_AGLiveIndexComposeActivity() {
    val viewModel : AGWeatherViewModel by viewModels()
    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LiveIndexScreen(viewModel)
        }
        viewModel.initPermission()
    }

}
