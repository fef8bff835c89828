/*
 * Hands a fixed list of fragments to a pager by position; the page count is the list size, and
 * getItem returns the instance already held.
 */
package com.qualador.opt.pop.product.productlist.ui.returning

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ReturningFragmentAdapter(fm: FragmentManager,fragments:List<Fragment>): FragmentPagerAdapter(fm) {
    val fragments:List<Fragment> = fragments

    override fun getCount(): Int {
        return fragments.size
    }
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
