/*
 * Supplies the intro pager with one IntroductionFragment per slide and satisfies the indicator
 * library's adapter interface with blank titles and no icons.
 */
package com.dalberia.pps.ui.introduction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.viewpagerindicator.IconPagerAdapter

class IntroductionFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), IconPagerAdapter {
    private val mCount: Int

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    init {
        // The page count comes from the descriptions array, which gives 5 pages here.
        mCount = IntroductionFragment.DESCRIPTIONS.size
    }

    override fun getItem(position: Int): Fragment {
        return IntroductionFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return mCount
    }

    override fun getIconResId(index: Int): Int {
        // 0 means no icon for any page.
        return 0
    }

}
