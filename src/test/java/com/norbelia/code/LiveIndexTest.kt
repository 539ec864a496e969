/*
 * Checks the Compose live-index screen for each place the device can be. A last known network
 * location is set on Robolectric's LocationManager, and coarse location permission is granted or
 * withheld. The activity then loads the indices for that place from a local ApiServer. The
 * screen's text is read from the Compose semantics tree, and the texts are compared in the order
 * they are drawn.
 */
package com.norbelia.code

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.total.activity.AGLiveIndexComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class LiveIndexTest {
    private lateinit var server: ApiServer
    /**
     * Permissions are granted on this application, and the location service is taken from it;
     * every screen in a test shares both.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Data is keyed by latitude and longitude to two decimals: 39.9 and 116.4 look up
        // "39.90,116.40". The failing test's message "no live index for 10.00,20.00" shows the
        // same format.
        server = startServer("""{"live_index":{
            "39.90,116.40":[{"name":"穿衣指数","level":"较冷","advice":"建议穿厚外套"}],
            "31.23,121.47":[{"name":"运动指数","level":"适宜","advice":"适合户外运动"}]}}""")
    }

    @After
    fun stop() = server.stop()

    private fun at(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.NETWORK_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude }
        // Only the network provider gets a last known location, so the screen finds one only
        // through that provider.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
    }

    private fun screen() = Robolectric.buildActivity(AGLiveIndexComposeActivity::class.java).setup().get()

    /** The Compose screen's semantics nodes that show text. */
    private fun Activity.nodes(): List<SemanticsNode> {
        // Nodes are collected depth first, so texts come out in layout order, title first.
        val out = mutableListOf<SemanticsNode>()
        fun visit(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Text) != null) out += node
            node.children.forEach(::visit)
        }
        fun walk(v: View) {
            // The unmerged tree keeps a button's label as its own node; in the merged tree the
            // label would fold into the button node.
            if (v is ViewRootForTest) visit(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /**
     * A node's Text property is a list, so one node can yield several strings.
     */
    private fun Activity.texts() = nodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The screen's texts once it has loaded, with location permission, at that place. */
    private fun loadedAt(latitude: Double, longitude: Double): List<String> {
        // Granting before the screen is built makes it load at once instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        at(latitude, longitude)
        val screen = screen()
        // The title alone is one text; more than one means the load result, either indices or an
        // error, has been drawn.
        waitFor { screen.texts().size > 1 }
        return screen.texts()
    }

    @Test
    fun showsTheIndicesOfWhereTheDeviceIs() {
        // Each call builds a new screen, and the second location replaces the first, so the two
        // results must differ.
        assertEquals(listOf("生活指数", "穿衣指数", "较冷", "建议穿厚外套"), loadedAt(39.9, 116.4))
        assertEquals(listOf("生活指数", "运动指数", "适宜", "适合户外运动"), loadedAt(31.23, 121.47))
    }

    @Test
    fun withoutPermissionItAsksAndLoadsOnceGranted() {
        at(39.9, 116.4)
        val screen = screen()
        idle()
        assertEquals(listOf("生活指数", "需要定位权限才能查看当地的生活指数", "授予定位权限"), screen.texts())

        // The last text node is the button's label; its parent is the node that carries the click
        // action.
        val button = screen.nodes().last().parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric records the request but does not answer it, so the test grants the
        // permission and delivers the result itself.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { "穿衣指数" in screen.texts() }
    }

    @Test
    fun aFailedLoadShowsWhy() {
        // 10.0, 20.0 has no entry, so the server's error text is shown as is, under the title.
        assertEquals(listOf("生活指数", "no live index for 10.00,20.00"), loadedAt(10.0, 20.0))
    }
}
