/*
 * Home screen that shows a tab strip over a set of paged fragments and a floating add button that
 * opens the interview publishing screen. onCreate fills the tab titles first, then builds the tabs
 * and their selection listener, then binds the pager adapter, and finally wires up the button. Tab
 * selection decides whether the button is shown and sends tabs from position 2 onward through a
 * VIP check. A one-time confirmation flag kept in MMKV decides whether the add button asks the
 * user before opening the publishing screen.
 */
package com.norbelia.code.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norbelia.total.R
import com.norbelia.total.utils.AGVipUtils
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.norbelia.code.adapter.HomeTabAdapter
import com.norbelia.code.databinding.ActivityMainBinding

class MainActivity : InjectableMenuActivity() {

    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private var tabs: List<String> = ArrayList()


    private fun setupViewPager() {
        val adapter = HomeTabAdapter(supportFragmentManager, tabs)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupClickListeners() {
        binding.fab.setOnClickListener { view: View? -> onAddClick(view) }
    }

    private fun onAddClick(view: View?) {
        // decodeBool returns false when the key was never written, so the dialog keeps appearing
        // until the user confirms once; cancelling leaves the flag unset and the dialog returns
        // next time.
        val isConfirmed = MMKV.defaultMMKV().decodeBool("add_interview_click")
        if (!isConfirmed) {
            MessageDialog.show(resources.getString(R.string.add_interview_title), resources.getString(R.string.add_interview_message), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButton { _: MessageDialog?, _: View? ->
                    MMKV.defaultMMKV().encode("add_interview_click", true)
                    startActivity(Intent(this@MainActivity, PubInterViewActivity::class.java))
                    false
                }
        } else {
            startActivity(Intent(this@MainActivity, PubInterViewActivity::class.java))
        }
    }


    private fun setupTabs() {
        for (index in tabs.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs[index]))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    when (tab.position) {
                        0 -> binding.fab.show()
                        1 -> binding.fab.hide()
                        in 2..10 -> {
                            if (!AGVipUtils.isVip()) {
                                binding.tabLayout.getTabAt(0)?.select()
                                AGVipUtils.vipFunction(this@MainActivity) {
                                    selectTab(tab)
                                }
                            }else{
                                binding.fab.hide()
                            }
                        }

                        else -> binding.fab.hide()

                    }

                }
            }

            private fun selectTab(tab: TabLayout.Tab) {
                binding.tabLayout.getTabAt(tab.position)?.select()
                binding.fab.hide()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


        })

    }

    private fun initData() {
        tabs = listOf(getString(R.string.all), getString(R.string.interview), "Git", "Android", "Flutter")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before setupTabs, because tabs starts empty and setupTabs only loops
        // over what is already in the list.
        initData()
        setupTabs()
        setupViewPager()
        setupClickListeners()
    }
}
