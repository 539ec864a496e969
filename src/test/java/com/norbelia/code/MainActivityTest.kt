/*
 * Covers MainActivity's tabs and add button. Tabs 2 and 3 are locked unless Billing's paid flag is
 * set. The first tap on the add button shows a one-time confirmation whose answer is stored in
 * MMKV. Each test builds a fresh activity, and select idles the looper so the tab change takes
 * effect before checks run.
 */
package com.norbelia.code

import billing.Billing
import com.norbelia.code.activity.MainActivity
import com.norbelia.code.activity.PubInterViewActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.select(position: Int) {
        binding.tabLayout.getTabAt(position)!!.select()
        // Idling runs the tab listener and the fab show or hide it starts.
        idle()
    }

    @After
    fun unpaid() = Billing.setPaidForTest(false)

    @Test
    fun addButtonShowsOnlyOnTheFirstTab() {
        val main = main()
        main.select(1)
        // isOrWillBeHidden is true while the hide animation is still running, so no wait is
        // needed.
        assertTrue(main.binding.fab.isOrWillBeHidden)
        main.select(0)
        assertFalse(main.binding.fab.isOrWillBeHidden)
    }

    @Test
    fun languageTabsSendNonVipBackAndOfferVip() {
        val main = main()
        main.select(3)
        // An unpaid selection of a language tab is undone immediately.
        assertEquals(0, main.binding.tabLayout.selectedTabPosition)
        // Tapping the offer in the dialog does not by itself unlock the tab.
        main.click("开通VIP")
        assertEquals(0, main.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun languageTabsOpenForVip() {
        Billing.setPaidForTest(true)
        val main = main()
        main.select(2)
        assertEquals(2, main.binding.tabLayout.selectedTabPosition)
        assertTrue(main.binding.fab.isOrWillBeHidden)
    }

    @Test
    fun firstAddTapAsksOnceThenOpensTheForm() {
        val main = main()
        main.binding.fab.performClick()
        main.click("取消")
        // Cancelling starts nothing and records nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        // decodeBool gives false for a key that was never written.
        assertFalse(MMKV.defaultMMKV().decodeBool("add_interview_click"))

        main.binding.fab.performClick()
        main.click("确定")
        // Only the confirming answer writes the flag.
        assertTrue(MMKV.defaultMMKV().decodeBool("add_interview_click"))
        assertEquals(PubInterViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // A new activity reads the stored flag, so its add tap skips the dialog and opens the form
        // at once.
        val again = main()
        again.binding.fab.performClick()
        idle()
        assertTrue(again.viewsWithText("取消").isEmpty())
        assertEquals(PubInterViewActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
