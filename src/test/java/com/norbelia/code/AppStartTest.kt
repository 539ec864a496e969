/*
 * Robolectric tests of app start: the splash screen must start MainActivity and finish,
 * MainActivity's tabs must read in order, and init must remove only log files older than seven
 * days. The first test feeds the contents of stubs/server/data.json to startServer and waits with
 * waitFor until the list shows an entry.
 */
package com.norbelia.code

import org.robolectric.RuntimeEnvironment
import com.norbelia.code.activity.MainActivity
import com.norbelia.code.activity.SplashActivity
import com.norbelia.total.AnGuo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** The launcher start; the README's start command runs it against the stand-in server and its data file. */
    @Test
    fun splashOpensMainWithItsTabs() {
        val server = startServer(File("stubs/server/data.json").readText())
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Robolectric records the started intent instead of launching it, so the next screen
            // is read from the shadow.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)

            // Built from that same intent, so MainActivity sees any extras the splash screen set.
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val tabs = main.binding.tabLayout
            val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            assertEquals(listOf("全部", "正则", "Git", "Android", "Flutter"), titles)
            // The list fills only after the reply arrives, so the test polls instead of asserting
            // at once.
            waitFor { main.viewsWithText("Java").isNotEmpty() }
            println("First screen: tabs $titles")
            main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRecycleView).let { list ->
                for (i in 0 until list.childCount) println("  " + list.getChildAt(i).findViewById<android.widget.TextView>(R.id.tv_problem).text)
            }
        } finally {
            // In finally so a failed assertion does not leave the server running.
            server.stop()
        }
    }

    @Test
    fun startDeletesOnlyOldLogFiles() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val logs = File(app.filesDir, "log").apply { mkdirs() }
        // Eight days back puts it past the seven-day cutoff; the recent file, written now, stays
        // within it.
        val old = File(logs, "old.log").apply { writeText("x"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)) }
        val recent = File(logs, "new.log").apply { writeText("x") }
        AnGuo.init(app)
        waitFor { !old.exists() }
        // Checked after the old file is gone, so a cleanup that removed every file would fail
        // here.
        assertTrue(recent.exists())
    }
}
