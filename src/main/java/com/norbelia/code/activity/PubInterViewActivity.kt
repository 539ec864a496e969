package com.norbelia.code.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelLazy
import com.norbelia.total.R
import com.norbelia.total.utils.ToolbarUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import unnamed.ActivityPubInterViewBinding
import unnamed.Ids
import unnamed.PubInterViewModel
import unnamed.Strings
import unnamed.ToastUtils

class PubInterViewActivity : InjectablePubActivity() {

    val binding by lazy { ActivityPubInterViewBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity's ViewModelStore with its default factory; the null producer falls
     * back to the activity's default creation extras.
     */
    val viewModel: PubInterViewModel by ViewModelLazy(
        PubInterViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    private var level = ""

    private fun initData() {
        val binding = binding
        // Stays junior until the radio group reports a different checked button.
        level = resources.getString(Strings.level_junior)
        setupLevelChoice()
        // The language and company from the last successful publish prefill the form; a key never
        // saved decodes to null and leaves the field empty.
        val language = MMKV.defaultMMKV().decodeString("language")
        val company = MMKV.defaultMMKV().decodeString("company")
        binding.language.setText(language)
        binding.company.setText(company)
        ToolbarUtils.setToolbar(this, Strings.pub_title, binding.toolbar)
        binding.submitButton.setOnClickListener { _ ->
            if (TextUtils.isEmpty(binding.problem.text)) {
                ToastUtils.showResource(Strings.error_empty_problem)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.answer.text)) {
                ToastUtils.showResource(Strings.error_empty_answer)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.language.text)) {
                ToastUtils.showResource(Strings.error_empty_language)
                return@setOnClickListener
            }
            val params: MutableMap<String, String> = HashMap()
            val problem = binding.problem.text.toString().trim()
            val answer = binding.answer.text.toString().trim()
            val language = binding.language.text.toString().trim()
            val company = binding.company.text.toString().trim()
            // On success the inputs are saved for the next prefill and a dialog closes the screen;
            // on failure only the returned message is shown.
            viewModel.publish(problem, answer, language, company, level, { s: Any ->
                MMKV.defaultMMKV().encode("language", binding.language.text.toString().trim())
                MMKV.defaultMMKV().encode("level", level)
                MMKV.defaultMMKV().encode("company", binding.company.text.toString().trim())
                val title = resources.getString(Strings.success_title)
                val body = resources.getString(Strings.success_message)
                val ok = getString(R.string.ok)
                // Returning false lets the dialog dismiss while finish runs.
                MessageDialog.show(title, body, ok).setOkButton { _: MessageDialog?, _: View? ->
                    finish()
                    false
                }
            }) { i: Int, s: String -> ToastUtils.showMessage(s) }
        }
    }


    fun setupLevelChoice() {
        val binding = binding
        val level = MMKV.defaultMMKV().decodeString("level")
        if (TextUtils.isEmpty(level)) {
            if (level == resources.getString(Strings.level_entry)) {
                binding.levelGroup.check(Ids.level_entry)
            } else if (level == resources.getString(Strings.level_junior)) {
                binding.levelGroup.check(Ids.level_junior)
            } else if (level == resources.getString(Strings.level_middle)) {
                binding.levelGroup.check(Ids.level_middle)
            } else if (level == resources.getString(Strings.level_senior)) {
                binding.levelGroup.check(Ids.level_senior)
            }
        }
        // Only a change of the checked button updates level; without one, the junior default from
        // initData is submitted.
        binding.levelGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == Ids.level_entry) {
                updateLevel(resources.getString(Strings.level_entry))
            } else if (checkedId == Ids.level_junior) {
                updateLevel(resources.getString(Strings.level_junior))
            } else if (checkedId == Ids.level_middle) {
                updateLevel(resources.getString(Strings.level_middle))
            } else if (checkedId == Ids.level_senior) {
                updateLevel(resources.getString(Strings.level_senior))
            }
        }
    }


    fun updateLevel(level: String) {
        this.level = level
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
