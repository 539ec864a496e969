package com.norbelia.code.fragment

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import com.norbelia.code.R
import com.norbelia.code.databinding.FragmentRegexBinding
import com.norbelia.total.fragment.AGBaseBindingFragment
import j8.o_2
import java.util.regex.Pattern
import p8.a_2

/**
 * Built with BindingInflater, so binding always holds a FragmentRegexBinding; the casts below rely
 * on that.
 */
class RegexFragment :
    AGBaseBindingFragment<FragmentRegexBinding>(BindingInflater) {
    private val TAG = "RegexFragment"

    companion object {
        fun newInstance(): RegexFragment {
            val fragment = RegexFragment()

            return fragment
        }

        /**
         * Clears the old result first, so an empty pattern leaves the result view blank rather
         * than showing a stale result.
         */
        private fun runTest(binding: FragmentRegexBinding, view: View) {
            binding.textView.setText("")
            val pattern = binding.firstEditText.getText().toString()
            if (TextUtils.isEmpty(pattern)) {
                o_2.k(R.string.regex_empty_hint)

                return
            }
            val text = binding.secondEditText.getText().toString()
            try {
                // find() accepts a match anywhere in the text: "\\d" matches "a1b". Only ^ and $
                // in the pattern force a whole-text match.
                if (Pattern.compile(pattern).matcher(text).find()) {
                    o_2.m(R.string.match_success)
                    binding.textView.setText(R.string.match_success)
                } else {
                    o_2.m(R.string.match_failed)
                    binding.textView.setText(R.string.match_failed)
                }
            } catch (e: Exception) {
                o_2.n(e.message)
                binding.textView.setText(e.message)
            }
        }

        private fun onCopyClick(
            binding: FragmentRegexBinding,
            fragment: RegexFragment,
            view: View,
        ) {
            val pattern = binding.firstEditText.getText().toString()
            if (TextUtils.isEmpty(pattern)) {
                o_2.k(R.string.regex_empty_hint)

                return
            }
            fragment.copyToClipboard(pattern, fragment.activity)
        }

        /**
         * Item order must match the when branches in PatternSelectListener: 0 number, 1 character,
         * 2 special.
         */
        private fun showPatternMenu(fragment: RegexFragment, view: View) {
            var items =
                listOf(
                    *arrayOf(
                        fragment.getString(R.string.regex_category_number),
                        fragment.getString(R.string.regex_category_character),
                        fragment.getString(R.string.regex_category_special)
                    )
                )
                    .toTypedArray<String>()
            a_2.a_3(fragment.activity)
                .d(fragment.getString(R.string.regex_choose_category), items, PatternSelectListener(fragment))
                .a0()
        }

        /**
         * index counts into the dialog titles; patternArray is built in the same order, so it
         * picks that title's pattern.
         */
        private fun onPatternPicked(
            fragment: RegexFragment,
            twoArray: List<String>,
            index: Int,
            text: String?,
        ) {
            val binding = fragment.binding as FragmentRegexBinding
            binding.firstEditText.setText(twoArray[index])
            binding.textView.setText(text)
        }

        fun updatePatternList(fragment: RegexFragment, list: List<Pair<String, String>>) {
            fragment.showPatternDialog(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentRegexBinding

        binding.secondRoundText.setOnClickListener { view ->
            runTest(
                binding,
                view
            )
        }
        binding.firstRoundText.setOnClickListener { view ->
            onCopyClick(
                binding,
                this,
                view
            )
        }
        binding.thirdRoundText.setOnClickListener { view ->
            showPatternMenu(
                this,
                view
            )
        }
    }

    //    使用剪贴板
    fun copyToClipboard(str: String, c: Context?) {
        // A null context makes this cast throw, so call this only while attached to an activity.
        val cmb = c?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 去掉首尾空白字符
        var startString = 0
        var endString = str.length - 1
        var isCutStart = false
        while ((startString <= endString)) {
            val selectString: Char =
                if (isCutStart) str[endString] else str[startString]
            val isCutChars = (selectString.code <= ' '.code)
            if (!isCutStart) {
                if (isCutChars) {
                    startString++
                } else {
                    isCutStart = true
                }
            } else if (isCutChars) {
                endString--
            } else {
                break
            }
        }
        // Empty or all-blank input leaves startString == endString + 1, so the copied text is
        // empty.
        var ree = str.subSequence(startString, endString + 1).toString()
        cmb.text = ree
        o_2.n("复制成功")
    }

    private fun showPatternDialog(patternList: List<Pair<String, String>>) {
        // Titles and patterns go into parallel lists with matching indices, which onPatternPicked
        // relies on.
        val titleArray: MutableList<String> = ArrayList()
        for (pattern in patternList) {
            titleArray.add(pattern.first)
        }
        val patternArray: MutableList<String> = ArrayList()
        for (pattern in patternList) {
            patternArray.add(pattern.second)
        }
        a_2.a_3(activity)
            .a(
                getString(R.string.regex_category_number),
                titleArray.toTypedArray()
            ) { index, text ->
                onPatternPicked(
                    this,
                    patternArray,
                    index,
                    text
                )
            }
            .a0()
    }
}
