/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager. The page count and order follow the
 * list exactly, so position i returns fragments[i].
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.classification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LearningPageAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
