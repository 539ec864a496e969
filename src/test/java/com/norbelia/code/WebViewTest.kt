/*
 * Tests the two web screens, WebViewAcitivity and WebViewX5Acitivity, which take a "url" and an
 * optional "title" in their intent. Each screen is built, then given a second intent with
 * newIntent, and its toolbar, title, clipboard and back handling are checked. AdConfig.enabled and
 * InsertIdHelper.lastShownOn are global state the X5 tests read or change.
 */
package com.norbelia.code

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import ad.AdConfig
import com.norbelia.total.activity.WebViewAcitivity
import com.norbelia.total.activity.WebViewX5Acitivity
import insertid.InsertIdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * The "title" extra is only added when one is given.
     */
    private fun page(url: String, title: String? = null) = Intent().putExtra("url", url).apply { title?.let { putExtra("title", it) } }

    /**
     * The second page came in a new intent; back walks back to the first, then closes the screen.
     * Robolectric's WebView keeps no history of its own: the test records the two pages loaded.
     */
    private fun Activity.walkBack(web: WebView) {
        idle()
        assertEquals("https://b.example/", shadowOf(web).lastLoadedUrl)
        // The entries are pushed oldest first, so the second page is the current one.
        listOf("https://a.example/", "https://b.example/").forEach { shadowOf(web).pushEntryToHistory(it) }
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The first back goes to the previous page and keeps the screen open.
        assertEquals("https://a.example/", web.url)
        assertFalse(isFinishing)
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // With no page left behind, back finishes the activity.
        assertTrue(isFinishing)
    }

    @Test
    fun webPageShowsTheTitleOnlyWhenGiven() {
        val screen = Robolectric.buildActivity(WebViewAcitivity::class.java, page("https://a.example/", "标题")).setup()
        val activity = screen.get()
        idle()
        assertEquals("https://a.example/", shadowOf(activity.mWebView).lastLoadedUrl)
        // A given title shows the toolbar and becomes the action bar title.
        assertEquals(View.VISIBLE to "标题", activity.mToolbar.visibility to activity.supportActionBar!!.title)

        screen.newIntent(page("https://b.example/"))
        // An intent without a title hides the toolbar again.
        assertEquals(View.GONE, activity.mToolbar.visibility)
        activity.walkBack(activity.mWebView)
    }

    @Test
    fun x5PageAlwaysTitlesAndCopiesTheUrlWhenAdsAreOn() {
        val screen = Robolectric.buildActivity(WebViewX5Acitivity::class.java,
            page("https://a.example/").putExtra("show_insert_id", true)).setup()
        val activity = screen.get()
        idle()
        // Without a title extra the X5 screen still sets a title, an empty one, rather than hiding
        // it.
        assertEquals("", activity.supportActionBar!!.title)
        // show_insert_id made the screen show its insert once, on this very activity.
        assertSame(activity, InsertIdHelper.lastShownOn)

        screen.newIntent(page("https://b.example/", "标题"))
        assertEquals("标题", activity.supportActionBar!!.title)
        // With ads on, a toolbar tap copies the URL that is currently loaded.
        activity.mToolbar.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://b.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToast())
        activity.walkBack(activity.mX5WebView)
    }

    @Test
    fun x5PageCopiesNothingWithAdsOff() {
        // The flag is global, so the finally block restores it for every later test.
        AdConfig.enabled = false
        try {
            val activity = Robolectric.buildActivity(WebViewX5Acitivity::class.java, page("https://a.example/")).setup().get()
            // With ads off, the toolbar gets no click listener at all.
            assertFalse(activity.mToolbar.hasOnClickListeners())
        } finally {
            AdConfig.enabled = true
        }
    }
}
