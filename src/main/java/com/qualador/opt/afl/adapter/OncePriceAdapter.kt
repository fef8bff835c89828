/*
 * Serves a fixed fragment list to a pager; page count is the list size and each position returns
 * its fragment.
 */
package com.qualador.opt.afl.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.optpublic.base.BaseFragment

// behavior 1: only the current fragment is resumed
class OncePriceAdapter(val fm: FragmentManager, val fragmentList: List<BaseFragment>) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int = fragmentList.size

    /**
     * Returns the fragment instance already held in the list.
     */
    override fun getItem(position: Int): Fragment = fragmentList[position]


}
