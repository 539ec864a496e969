/*
 * Detail screen for one interview entry, which the launching intent passes as a serializable
 * InterView under the key "interView". onCreate sets up the toolbar, installs the window
 * transition, fills the views and routes back presses to finishAfterTransition so the exit
 * transition plays. The question and answer views are revealed with a circular animation once they
 * have been laid out.
 */
package com.norbelia.code.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import com.norbelia.code.bean.InterView
import com.norbelia.total.utils.AGDateUtil
import com.norbelia.total.utils.ToolbarUtils
import kotlin.math.hypot
import com.norbelia.code.R
import com.norbelia.code.base.BaseActivity
import com.norbelia.code.databinding.ActivityPreViewInterviewBinding

class PreViewInterviewActivity : BaseActivity() {

    val binding by lazy { ActivityPreViewInterviewBinding.inflate(layoutInflater) }

    private fun setupTransition() {
        try {
            val inflater = TransitionInflater.from(this)
            val transition = inflater.inflateTransition(R.transition.interview_transition)
            window.exitTransition = transition
            window.enterTransition = transition
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reveals the view with a circle growing from its top-left corner
    private fun circularReveal(view: View) {
        // The end radius is the view's diagonal, so the circle reaches the far corner: a 300 by
        // 400 view grows to radius 500.
        val animator = ViewAnimationUtils.createCircularReveal(
            view, 0, 0,
            0f, hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 700
        animator.start()
    }

    private fun initData() {
        // onNewIntent is called by hand to load data from the launch intent. The non-null
        // assertion there throws if the extra is missing, and data must be set before it is read
        // on the next line.
        onNewIntent(intent)
        val interview = data
        binding.tvSecondText.text = interview.answer
        binding.rtvFirstText.text = interview.problem
        // Posting waits until the views are laid out, because the reveal radius comes from their
        // measured width and height, which are zero before layout.
        binding.rtvFirstText.post {
            binding.rtvFirstText.let {
                circularReveal(it)
            }
            binding.tvSecondText.let {
                circularReveal(it)
            }
        }
        binding.rtvFirstRoundText.text = interview.language
        binding.rtvSecondRoundText.text = interview.level
        val isEmptyCompany = TextUtils.isEmpty(interview.company)
        if (!isEmptyCompany) {
            binding.rtvThirdRoundText.visibility = View.VISIBLE
            binding.rtvThirdRoundText.text = interview.company
        } else {
            binding.rtvThirdRoundText.visibility = View.GONE
        }
        // update_time is in seconds and is scaled to milliseconds before formatting; for example,
        // 90 becomes 90000.
        binding.textView.text = AGDateUtil.stamptoStringDate((interview.update_time * 1000L).toString(), AGDateUtil.DatePattern.ALL_TIME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ToolbarUtils.setToolbar(this, R.string.all, binding.toolbar)
        binding.toolbar.setBackgroundColor(resources.getColor(R.color.primary))
        setupTransition()
        initData()
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                finishAfterTransition()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        data = (intent.getSerializableExtra("interView") as InterView?)!!
        super.onNewIntent(intent)
    }

    lateinit var data: InterView

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button also finishes with the reverse transition, and super still runs
        // afterwards.
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
        }
        return super.onOptionsItemSelected(item)
    }
}
