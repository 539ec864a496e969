/*
 * Draws the live index screen from AGWeatherViewModel's state and shows one of three things: the
 * permission request, the error text or the list of index cards. The button asks the system for
 * coarse location; a grant calls initPermission again, which loads the data and, through the
 * model's Compose state, redraws this screen.
 */
package liveindex

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGWeatherViewModel

/**
 * The live indices, or the request for location permission, or why they could not be loaded.
 */
@Composable
fun LiveIndexScreen(viewModel: AGWeatherViewModel) {
    // Kept across recompositions; a denial does nothing, so the request stays on screen.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.initPermission()
    }
    MaterialTheme {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.live_index_title), style = MaterialTheme.typography.headlineSmall)
            // Read into a local so the null check below lets Text take it as a String.
            val error = viewModel.error
            // Order matters: missing permission wins over an error, and the list shows only when
            // neither applies, empty until a load succeeds.
            when {
                viewModel.needPermission -> {
                    Text(stringResource(R.string.location_permission_needed))
                    Button(onClick = { launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION) }) {
                        Text(stringResource(R.string.grant_permission))
                    }
                }
                error != null -> Text(error)
                else -> LazyColumn {
                    // Each index becomes a card with its name, level and advice.
                    items(viewModel.indices) {
                        Card(Modifier.padding(vertical = 4.dp).fillMaxWidth()) {
                            Column(Modifier.padding(8.dp)) {
                                Text(it.name, style = MaterialTheme.typography.titleMedium)
                                Text(it.level)
                                Text(it.advice)
                            }
                        }
                    }
                }
            }
        }
    }
}
