/*
 * Drives the interview list screens of MainActivity against a local ApiServer seeded with ten
 * questions. Each test builds the activity after the server is up, then reads the
 * InterviewFragment pages through their view bindings. waitFor pumps the main looper until replies
 * from the network land in the adapter. stop shuts the server and clears the paid flag, so no test
 * inherits VIP state from another.
 */
package com.norbelia.code

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import billing.Billing
import com.norbelia.code.activity.MainActivity
import com.norbelia.code.activity.PreViewInterviewActivity
import com.norbelia.code.bean.InterViewKt
import com.norbelia.code.databinding.FragmentInterviewListBinding
import com.norbelia.code.fragment.InterviewFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class InterviewListTest {
    /**
     * Recreated for every test in start and stopped in stop.
     */
    private lateinit var server: ApiServer
    private lateinit var main: MainActivity

    /** Ten questions, 8 a page: 问题1..问题9 in Java, 问题10 in Git with a company. */
    @Before
    fun start() {
        // Question 10 gets company "某公司" and language Git; 1 to 9 get an empty company and Java.
        // Each object spans two source lines, so its fields are split by a newline and
        // indentation, which JSON reads as plain whitespace.
        val rows = (1..10).joinToString(",") {
            """{"id":"$it","problem":"问题$it","answer":"答案$it","company":"${if (it == 10) "某公司" else ""}",
               "language":"${if (it == 10) "Git" else "Java"}","level":"初级","create_time":1700049600,"update_time":1700049600,"status":"1"}"""
        }
        // The server and its api.host property must be in place before MainActivity is built,
        // because setup already triggers the first page request.
        server = startServer("""{"interviews":[$rows]}""")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        // The paid flag is global. Without this reset, the VIP tab test would leave later tests
        // seeing language tabs as unlocked.
        Billing.setPaidForTest(false)
    }

    /**
     * first throws if no fragment has that column argument yet, which is why the Git page is only
     * looked up after waiting for it to exist.
     */
    private fun page(column: String) = main.supportFragmentManager.fragments.filterIsInstance<InterviewFragment>()
        .first { it.requireArguments().getString("column-search") == column }

    /**
     * bind only looks up views in the fragment's existing layout; nothing is inflated, so each
     * access sees the live views.
     */
    private val InterviewFragment.binding get() = FragmentInterviewListBinding.bind(requireView())

    /**
     * Reads the problem text of laid-out row views only; rows() lays the list out on a tall area
     * first so that every loaded item gets a view.
     */
    private fun InterviewFragment.rows() = binding.rvRecycleView.rows().map { it.findViewById<TextView>(R.id.tv_problem).text.toString() }

    /**
     * Eight is one full page. Waiting for it means the initial load has finished before a test
     * pulls or searches.
     */
    private fun firstPage() = page("").also { all -> waitFor { all.count() == 8 } }

    /**
     * Counts adapter items, which are independent of layout, unlike rows().
     */
    private fun InterviewFragment.count() = binding.rvRecycleView.adapter!!.itemCount

    @Test
    fun loadsPagesUntilTheLastOne() {
        val all = firstPage()
        assertNull(latestToast())
        // Ten rows at eight a page leave two for the second page. Pulling only once the layout is
        // idle keeps this pull from overlapping the first load.
        all.binding.smRefreshLayout.whenIdle { autoLoadMore() }
        waitFor { all.count() == 10 }
        assertEquals("没有更多数据了", latestToast())
        // After the last page the layout goes back to idle rather than staying in a loading state.
        assertEquals(RefreshState.None, all.binding.smRefreshLayout.state)

        // A refresh must replace the list with page one, so the count drops from 10 back to 8
        // instead of growing.
        all.binding.smRefreshLayout.whenIdle { autoRefresh() }
        waitFor { all.count() == 8 }
    }

    @Test
    fun searchesByProblemAndFiltersByColumn() {
        val all = firstPage()
        // The spaces around the query would match no problem unless the input is trimmed before
        // searching.
        all.binding.searchInput.setText(" 问题7 ")
        all.binding.searchButton.performClick()
        waitFor { all.rows() == listOf("问题7") }
        all.binding.searchInput.setText("问题1")
        // The keyboard's search action runs the same search as the button.
        all.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "问题1" is a substring of both "问题1" and "问题10", so matching is by containment, not
        // equality.
        waitFor { all.rows() == listOf("问题1", "问题10") }

        // Must come before selecting the tab; unpaid users are sent back to tab 0 instead.
        Billing.setPaidForTest(true)
        main.binding.tabLayout.getTabAt(2)!!.select()
        // The Git page's fragment exists only after its tab is selected, so it is awaited before
        // page() is called.
        waitFor { main.supportFragmentManager.fragments.any { it.arguments?.getString("column-search") == "Git" } }
        val git = page("Git")
        waitFor { git.count() == 1 }
        assertEquals(listOf("问题10"), git.rows())
    }

    @Test
    fun aFailedLoadKeepsThePage() {
        val all = firstPage()
        // From here on requests go to port 1 on loopback, where the connection is expected to
        // fail, so the load-more below cannot succeed.
        System.setProperty("api.host", "http://127.0.0.1:1")
        all.binding.smRefreshLayout.whenIdle { autoLoadMore() }
        waitFor { all.binding.smRefreshLayout.state == RefreshState.None }
        // The failed page leaves the eight rows already shown untouched.
        assertEquals(8, all.count())
    }

    @Test
    fun aRowOpensItsDetail() {
        val all = firstPage()
        all.binding.searchInput.setText("问题1")
        all.binding.searchButton.performClick()
        waitFor { all.count() == 2 }
        val details = all.binding.rvRecycleView.rows().map { row ->
            row.performClick()
            // nextStartedActivity removes the intent it returns, so each click's detail activity
            // is built from its own intent.
            Robolectric.buildActivity(PreViewInterviewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }

        val plain = details[0].binding
        assertEquals(listOf("问题1", "答案1", "Java", "初级"), listOf(plain.rtvFirstText, plain.tvSecondText, plain.rtvFirstRoundText, plain.rtvSecondRoundText).map { it.text.toString() })
        assertEquals(View.GONE, plain.rtvThirdRoundText.visibility)
        // Only the date prefix is checked; the time after the space depends on the machine's time
        // zone.
        assertTrue(plain.textView.text.startsWith("2023-11-15 "))
        val withCompany = details[1].binding.rtvThirdRoundText
        // Only row two has a company, so only its third label is shown.
        assertEquals(View.VISIBLE to "某公司", withCompany.visibility to withCompany.text.toString())

        // Both exits, system back and the toolbar's home item, finish the detail screen.
        details[0].onBackPressedDispatcher.onBackPressed()
        assertTrue(details[0].isFinishing)
        details[1].onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(details[1].isFinishing)
    }

    @Test
    fun parsesAJsonArrayOfQuestions() {
        val parsed = InterViewKt.arrayInterViewFromString("""[{"id":"1","problem":"p","answer":"a","language":"Go","level":"高级","update_time":5}]""")
        // A numeric update_time becomes a Long; the missing company and create_time fields do not
        // stop parsing.
        assertEquals(listOf("p" to 5L), parsed.map { it.problem to it.update_time })
        // A null string gives null rather than an exception.
        assertNull(InterViewKt.arrayInterViewFromString(null))
    }
}
