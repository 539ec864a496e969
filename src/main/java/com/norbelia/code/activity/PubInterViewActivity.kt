/*
 * Form screen for publishing an interview question together with its answer, language, company and
 * level. initData restores the last language, company and level from MMKV, sets the toolbar and
 * wires the submit button, which checks the required fields and passes trimmed values to the view
 * model. On success, the entered language, level and company are saved back to MMKV for the next
 * visit and a dialog closes the screen; on failure, the error text is shown as a toast.
 */
package com.norbelia.code.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelLazy
import com.norbelia.total.R
import com.norbelia.code.databinding.ActivityPubInterViewBinding
import com.norbelia.code.viewmodel.PubInterViewViewModel
import com.norbelia.total.utils.ToolbarUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import toast.ToastUtils

class PubInterViewActivity : HiltComponentActivity() {

    val binding by lazy { ActivityPubInterViewBinding.inflate(layoutInflater) }
    /**
     * ViewModelLazy resolves the view model on first access, using this activity's store and
     * default factory, with the activity's default creation extras because no producer is given.
     */
    val viewModel: PubInterViewViewModel by ViewModelLazy(
        PubInterViewViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * The level sent with a submission; initData sets it to junior, and after that the radio
     * listener changes it through updateLevel.
     */
    private var level = ""

    private fun initData() {
        // Junior is the default when no saved level matches a button. It must be set before
        // setupLevelChoice, which may replace it.
        level = resources.getString(R.string.level_junior)
        setupLevelChoice()
        val language = MMKV.defaultMMKV().decodeString("language")
        val company = MMKV.defaultMMKV().decodeString("company")
        binding.etThirdEditText.setText(language)
        binding.etFourthEditText.setText(company)
        ToolbarUtils.setToolbar(this, R.string.pub_title, binding.toolbar)
        // Problem, answer and language are required and are checked in that order, with only the
        // first empty one reported; company may be left empty.
        binding.rtvLoadResult.setOnClickListener { _ ->
            if (TextUtils.isEmpty(binding.etFirstEditText.text)) {
                ToastUtils.showResource(R.string.error_empty_problem)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etSecondEditText.text)) {
                ToastUtils.showResource(R.string.error_empty_answer)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etThirdEditText.text)) {
                ToastUtils.showResource(R.string.error_empty_language)
                return@setOnClickListener
            }
            val problem = binding.etFirstEditText.text.toString().trim()
            val answer = binding.etSecondEditText.text.toString().trim()
            val language = binding.etThirdEditText.text.toString().trim()
            val company = binding.etFourthEditText.text.toString().trim()
            // The first lambda runs on success and ignores its string. The trailing lambda is the
            // failure path, which shows only the message and ignores the integer code.
            viewModel.submitInterview(problem, answer, language, company, level, { _: String ->
                MMKV.defaultMMKV().encode("language", binding.etThirdEditText.text.toString().trim())
                MMKV.defaultMMKV().encode("level", level)
                MMKV.defaultMMKV().encode("company", binding.etFourthEditText.text.toString().trim())
                val title = resources.getString(R.string.success_title)
                val body = resources.getString(R.string.success_message)
                val ok = getString(R.string.ok)
                MessageDialog.show(title, body, ok).setOkButton { _: MessageDialog?, _: View? ->
                    finish()
                    false
                }
            }) { i: Int, s: String -> ToastUtils.showMessage(s) }
        }
    }


    fun setupLevelChoice() {
        // The saved level is compared with the current resource strings, so a value that matches
        // none of them checks no button and leaves the level as initData set it.
        val level = MMKV.defaultMMKV().decodeString("level")
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.radioTextButton1) {
                updateLevel(resources.getString(R.string.level_entry))
            } else if (checkedId == R.id.radioTextButton2) {
                updateLevel(resources.getString(R.string.level_junior))
            } else if (checkedId == R.id.radioTextButton3) {
                updateLevel(resources.getString(R.string.level_middle))
            } else if (checkedId == R.id.radioTextButton4) {
                updateLevel(resources.getString(R.string.level_senior))
            }
        }
        // The listener is set first, so restoring the saved level's button also makes it the level sent.
        if (!TextUtils.isEmpty(level)) {
            if (level == resources.getString(R.string.level_entry)) {
                binding.radioGroup.check(R.id.radioTextButton1)
            } else if (level == resources.getString(R.string.level_junior)) {
                binding.radioGroup.check(R.id.radioTextButton2)
            } else if (level == resources.getString(R.string.level_middle)) {
                binding.radioGroup.check(R.id.radioTextButton3)
            } else if (level == resources.getString(R.string.level_senior)) {
                binding.radioGroup.check(R.id.radioTextButton4)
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
