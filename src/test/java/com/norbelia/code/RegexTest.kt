/*
 * Checks the regex tool screen both as MainActivity's second tab and as a twin fragment from
 * unnamed.RegexFragment.factory. onBoth builds each host and hands its binding to the same checks.
 * Those checks set a pattern and a text, press buttons, pick presets from DialogX bottom menus and
 * read the result label, the toast or the clipboard.
 */
package com.norbelia.code

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.norbelia.code.activity.MainActivity
import com.norbelia.code.databinding.FragmentRegexBinding
import com.norbelia.code.fragment.RegexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each test runs on the app's tab 1 and on the Java twin, hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class RegexTest {
    private fun onBoth(check: (Activity, FragmentRegexBinding) -> Unit) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabLayout.getTabAt(1)!!.select()
        // Settling lets the tab's fragment be created and laid out before it is looked up.
        settle()
        // single fails if the tab shows no RegexFragment or more than one.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<RegexFragment>().single()
        check(main, FragmentRegexBinding.bind(tab.requireView()))

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The twin is attached synchronously in a bare activity so both layouts meet the same
        // checks.
        val twin = unnamed.RegexFragment.factory.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, twin).commitNow()
        check(host, FragmentRegexBinding.bind(twin.requireView()))
    }

    /**
     * Returns the result label after pressing the match button; the text defaults to empty for
     * checks that use only the pattern.
     */
    private fun FragmentRegexBinding.test(pattern: String, text: String = ""): String {
        editText.setText(pattern)
        etContent.setText(text)
        rtvSecondRoundText.performClick()
        return tvRuselt.text.toString()
    }

    @Test
    fun findsThePatternInTheText() = onBoth { _, b ->
        assertEquals("匹配成功", b.test("\\d", "a1b"))
        // "\\d" is found inside "a1b", but the anchored pattern needs the whole text to be one
        // digit.
        assertEquals("匹配失败", b.test("^\\d$", "a1b"))
        // An unbalanced group fails to compile, and the label shows the syntax error's message.
        assertTrue(b.test("(", "a").startsWith("Unclosed group"))
        // The same result is also toasted.
        assertEquals(b.tvRuselt.text.toString(), latestToast())
    }

    @Test
    fun anEmptyPatternIsToldAndClearsTheResult() = onBoth { _, b ->
        b.test("\\d", "1")
        // An empty pattern clears the earlier "匹配成功" instead of leaving it.
        assertEquals("", b.test(""))
        assertEquals("请输入正则表达式", latestToast())
    }

    @Test
    fun copiesThePatternTrimmed() = onBoth { activity, b ->
        b.editText.setText("  ^a+$ \n")
        // The spaces and trailing newline around "^a+$" are dropped before copying.
        b.rtvFirstRoundText.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("^a+$", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToast())
    }

    @Test
    fun aPresetFromTheMenusFillsThePattern() = onBoth { activity, b ->
        b.rtvThirdRoundText.performClick()
        // The first menu picks a category and opens a second menu listing that category's presets.
        pickMenuItem("字符")
        pickMenuItem("汉字")
        assertEquals("^[\\u4e00-\\u9fa5]{0,}$", b.editText.text.toString())
        // The preset's title is shown in the result label.
        assertEquals("汉字", b.tvRuselt.text.toString())
    }

    @Test
    fun presetsMatchTheTextTheirTitlesDescribe() = onBoth { _, b ->
        fun preset(category: String, title: String, text: String): String {
            // Uses the pattern the menu wrote into the field, so the preset itself is under test.
            b.rtvThirdRoundText.performClick()
            pickMenuItem(category)
            pickMenuItem(title)
            return b.test(b.editText.text.toString(), text)
        }
        // A letter inside "1a55" keeps it from being a positive real with two decimals.
        assertEquals("匹配失败", preset("数字", "有两位小数的正实数", "1a55"))
        // Each title is used as the assertion message, so a failure names the preset that did not
        // match.
        mapOf(
            "数字" to listOf("非零的负整数(1)" to "-12", "非正浮点数(1)" to "-1.5", "非正浮点数(2)" to "-1.5"),
            "字符" to listOf(
                "英文和数字(2)" to "abcd1", "由数字、26个英文字母或者下划线组成的字符串(2)" to "abc_1",
                "中文、英文、数字但不包括下划线等符号" to "abc中文", "可以输入含有^%&',;=?\$\\\"等字符" to "abc",
            ),
            "特殊需求" to listOf(
                "电话号码(\"XXX-XXXXXXX\"、\"XXXX-XXXXXXXX\"、\"XXX-XXXXXXX\"、\"XXX-XXXXXXXX\"、\"XXXXXXX\"和\"XXXXXXXX)" to "010-12345678",
                "短身份证号码(数字、字母x结尾)" to "1234567", "域名" to "www.example.com", "InternetURL(2)" to "http://a.com",
                "xml文件" to "pom.xml", "IP地址（2）" to "192.168.1.1",
            ),
        ).forEach { (category, cases) ->
            for ((title, text) in cases) assertEquals(title, "匹配成功", preset(category, title, text))
        }
    }
}
