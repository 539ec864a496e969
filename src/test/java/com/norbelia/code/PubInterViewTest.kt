/*
 * Tests PubInterViewActivity's publish form against an empty local ApiServer. submit fills the
 * fields and taps publish; published reads back what the server stored. Covers a successful
 * publish, prefilling the next form from it, client-side empty-field checks and server or network
 * failures.
 */
package com.norbelia.code

import api.ApiServices
import com.norbelia.code.activity.PubInterViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class PubInterViewTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    private fun form() = Robolectric.buildActivity(PubInterViewActivity::class.java).setup().get()

    private fun PubInterViewActivity.submit(problem: String, answer: String, language: String? = null, company: String? = null) {
        binding.etFirstEditText.setText(problem)
        binding.etSecondEditText.setText(answer)
        // A null language or company leaves the field as it is, so a prefilled value is kept and
        // sent.
        language?.let { binding.etThirdEditText.setText(it) }
        company?.let { binding.etFourthEditText.setText(it) }
        binding.rtvLoadResult.performClick()
    }

    /**
     * Calls the API directly from the test and takes page one; the double-bang calls throw if the
     * reply has no data or list.
     */
    private fun published() = ApiServices().getInterviewList(1, null).data!!.list!!

    @Test
    fun publishesAndPrefillsTheNextFormFromTheLastSuccess() {
        val first = form()
        // The chosen level button is also restored on the next form.
        first.binding.radioGroup.check(R.id.radioTextButton3)
        first.submit("什么是闭包？", "函数连同它引用的环境。", "JavaScript", "某公司")
        waitFor { first.viewsWithText("发布成功").isNotEmpty() }
        first.click("好的")
        // Confirming the success dialog closes the form.
        assertTrue(first.isFinishing)

        val second = form()
        // The second form is prefilled from the last successful publish.
        assertEquals("JavaScript", second.binding.etThirdEditText.text.toString())
        assertEquals("某公司", second.binding.etFourthEditText.text.toString())
        assertEquals(R.id.radioTextButton3, second.binding.radioGroup.checkedRadioButtonId)
        second.submit("什么是协程？", "可挂起的计算。")
        waitFor { published().size == 2 }
        assertEquals(listOf("什么是闭包？", "什么是协程？"), published().map { it.problem })
        // radioTextButton3 was checked on the first form and carried over to the second, so both
        // entries share the same level.
        assertEquals(listOf("中级", "中级"), published().map { it.level })
        assertEquals("某公司", published()[1].company)
    }

    @Test
    fun anEmptyFieldIsToldAndNothingIsSent() {
        val form = form()
        form.submit("", "答案", "Java")
        // Fields are checked in order: problem, then answer, then language, and each miss gets its
        // own toast.
        assertEquals("请输入问题", latestToast())
        form.submit("问题", "", "Java")
        assertEquals("请输入答案", latestToast())
        form.submit("问题", "答案", "")
        assertEquals("请输入语言", latestToast())
        idle()
        // None of the three attempts reached the server.
        assertTrue(published().isEmpty())
    }

    @Test
    fun aFailedPublishShowsItsMessage() {
        val form = form()
        // Spaces pass the client's emptiness check, so the request is sent and the server's
        // rejection message is toasted.
        form.submit("   ", "答案", "Java")
        waitFor { latestToast() == "problem, answer and language are required" }

        System.setProperty("api.host", "http://127.0.0.1:1")
        form.submit("问题", "答案", "Java")
        waitFor { latestToast()!!.startsWith("Failed to connect") }
        // A failed request shows no success dialog.
        assertTrue(form.viewsWithText("发布成功").isEmpty())
    }
}
