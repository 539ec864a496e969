package com.norbelia.code

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.io.File
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds (a reply from the IO thread lands there), at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    idle()
    check(condition()) { "timed out" }
}

/** Starts the stand-in server with the given data and points the app at it. */
fun startServer(json: String = "{}"): ApiServer {
    val file = File.createTempFile("api", ".json").apply { writeText(json); deleteOnExit() }
    return ApiServer(0, file).start().also { System.setProperty("api.host", it.url) }
}

/** The list's row views, laid out on a tall screen. */
fun RecyclerView.rows(): List<View> {
    measure(0, 0)
    layout(0, 0, 1000, 10000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Pulls (refresh or load more) once the refresh layout has finished its last pull. */
fun SmartRefreshLayout.whenIdle(pull: SmartRefreshLayout.() -> Unit) {
    waitFor { state == RefreshState.None }
    pull()
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Every view under the window's decor (dialogs of DialogX included) showing this text. */
fun Activity.viewsWithText(text: String): List<TextView> {
    val found = mutableListOf<TextView>()
    fun walk(v: View) {
        if (v is TextView && v.text.toString() == text && v.isShown) found += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

fun Activity.click(text: String) {
    settle()
    val view = viewsWithText(text).lastOrNull() ?: error("no view shows \"$text\"")
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
    settle()
}

/**
 * Picks an item of the open DialogX menu as its tap does: the listener, then dismiss unless it
 * returns true (its own tap handling waits for an enter animation that does not run here).
 */
fun pickMenuItem(text: String) {
    settle()
    val menu = BaseDialog.getRunningDialogList().filterIsInstance<BottomMenu>().last()
    if (!menu.onMenuItemClickListener.onClick(menu, text, menu.menuList.indexOfFirst { it.toString() == text })) menu.dismiss()
    settle()
}

/** Lets animations, layout and dialogs run their course. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
