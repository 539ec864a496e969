/*
 * Lets the user try a regular expression against sample text, copy the expression, or fill it in
 * from preset lists. Three buttons in the view binding drive this: one runs runTest, one copies
 * the pattern through copyToClipboard, and one opens a category menu. That menu's
 * PatternSelectListener calls back into updatePatternList, which leads to showPatternDialog and
 * then onPatternPicked. onPatternPicked writes the chosen pattern into editText and its label into
 * tvRuselt. All state lives in the binding's views, and the companion helpers receive the binding
 * or fragment as arguments rather than holding any.
 */
package com.norbelia.code.fragment

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import com.norbelia.code.R
import com.norbelia.code.databinding.FragmentRegexBinding
import com.norbelia.total.fragment.AGBaseBindingFragment
import com.kongzue.dialogx.dialogs.BottomMenu
import java.util.regex.Pattern
import toast.ToastUtils

/**
 * Built with BindingInflater, so binding always holds a FragmentRegexBinding.
 */
class RegexFragment :
    AGBaseBindingFragment<FragmentRegexBinding>(BindingInflater) {
    private val TAG = "RegexFragment"

    companion object {
        fun newInstance(): RegexFragment {
            return RegexFragment()
        }

        /**
         * Clears the previous result first, so a warning or an exception never leaves an old
         * outcome showing. Uses find, so the text passes if any part matches: "^[0-9]*$" passes on
         * an empty text but fails on "12a", while an unanchored "\d+" passes on "12a".
         */
        private fun runTest(binding: FragmentRegexBinding, view: View) {
            binding.tvRuselt.setText("")
            val pattern = binding.editText.getText().toString()
            if (TextUtils.isEmpty(pattern)) {
                ToastUtils.showWarning(R.string.regex_empty_hint)

                return
            }
            val text = binding.etContent.getText().toString()
            // Compiling inside the try means a malformed pattern, such as one with an unclosed
            // "(", shows its exception message in the toast and in the result view instead of
            // crashing.
            try {
                if (Pattern.compile(pattern).matcher(text).find()) {
                    ToastUtils.showSuccess(R.string.match_success)
                    binding.tvRuselt.setText(R.string.match_success)
                } else {
                    ToastUtils.showSuccess(R.string.match_failed)
                    binding.tvRuselt.setText(R.string.match_failed)
                }
            } catch (e: Exception) {
                ToastUtils.showError(e.message)
                binding.tvRuselt.setText(e.message)
            }
        }

        /**
         * Stops on an empty pattern with the same warning as runTest; otherwise copyToClipboard
         * trims the pattern before copying it.
         */
        private fun onCopyClick(
            binding: FragmentRegexBinding,
            fragment: RegexFragment,
            view: View,
        ) {
            val pattern = binding.editText.getText().toString()
            if (TextUtils.isEmpty(pattern)) {
                ToastUtils.showWarning(R.string.regex_empty_hint)

                return
            }
            fragment.copyToClipboard(pattern, fragment.activity)
        }

        private fun showPatternMenu(fragment: RegexFragment, view: View) {
            val items =
                arrayOf(
                    fragment.getString(R.string.regex_category_number),
                    fragment.getString(R.string.regex_category_character),
                    fragment.getString(R.string.regex_category_special)
                )
            // The three items are in the order that PatternSelectListener's index cases expect;
            // reordering either side shows the wrong preset list for a category.
            BottomMenu.show(fragment.getString(R.string.regex_choose_category), items, PatternSelectListener(fragment))
        }

        /**
         * index counts into the dialog titles; patterns is built in the same order, so it picks
         * that title's pattern.
         */
        private fun onPatternPicked(
            fragment: RegexFragment,
            patterns: List<String>,
            index: Int,
            text: String?,
        ) {
            val binding = fragment.binding
            binding.editText.setText(patterns[index])
            binding.tvRuselt.setText(text)
        }

        /**
         * Entry point for PatternSelectListener, which cannot reach the private showPatternDialog
         * directly.
         */
        fun updatePatternList(fragment: RegexFragment, list: List<Pair<String, String>>, title: String) {
            fragment.showPatternDialog(list, title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the base class's binding once into a local, so all three click lambdas below share
        // that same binding object.
        val binding = binding

        binding.rtvSecondRoundText.setOnClickListener { view ->
            runTest(
                binding,
                view
            )
        }
        binding.rtvFirstRoundText.setOnClickListener { view ->
            onCopyClick(
                binding,
                this,
                view
            )
        }
        binding.rtvThirdRoundText.setOnClickListener { view ->
            showPatternMenu(
                this,
                view
            )
        }
    }

    //    使用剪贴板
    fun copyToClipboard(str: String, c: Context?) {
        val cmb = c?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 去掉首尾空白字符
        // Each char up to ' ' counts as blank, so empty or all-blank input copies an empty text.
        cmb.text = str.trim { it <= ' ' }
        ToastUtils.showSuccess("复制成功")
    }

    /**
     * Splits each pair into two parallel lists built in one pass order, so the index the menu
     * reports for a label is the index of its pattern in patternArray.
     */
    private fun showPatternDialog(patternList: List<Pair<String, String>>, title: String) {
        val titleArray: MutableList<String> = ArrayList()
        for (pattern in patternList) {
            titleArray.add(pattern.first)
        }
        val patternArray: MutableList<String> = ArrayList()
        for (pattern in patternList) {
            patternArray.add(pattern.second)
        }
        // The callback receives the tapped label as text, which onPatternPicked then shows in
        // tvRuselt alongside the pattern it puts in editText.
        BottomMenu.show(
                title,
                titleArray.toTypedArray()
            ) { _, text, index ->
                onPatternPicked(
                    this,
                    patternArray,
                    index,
                    text.toString()
                )
                false
            }
    }
}
