/*
 * Supplies the home screen pager with its pages: the title list sets both the page count and the
 * tab labels, while positions 0 to 4 each map to a fixed fragment and any other position falls
 * back to an interview list with an empty filter.
 */
package com.norbelia.code.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norbelia.code.fragment.InterviewFragment
import com.norbelia.code.fragment.RegexFragment

/**
 * 主页ViewPager Adapter
 */
class HomeTabAdapter(
    fm: FragmentManager,
    private val list_title: List<String>
) : FragmentPagerAdapter(
    fm
) {

    override fun getCount(): Int {
        return list_title.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> InterviewFragment.newInstance("")
            1 -> RegexFragment.newInstance()
            2 -> InterviewFragment.newInstance("Git")
            3 -> InterviewFragment.newInstance("Android")
            4 -> InterviewFragment.newInstance("Flutter")
            else -> InterviewFragment.newInstance("")
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        // The modulo wraps a position past the end back into the list, e.g. position 6 with 5
        // titles reads title 1.
        return list_title[position % list_title.size]
    }
}
