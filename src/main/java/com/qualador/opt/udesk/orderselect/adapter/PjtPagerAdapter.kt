/*
 * Pages a fixed list of fragments; the page count and the fragment at each position come straight
 * from that list.
 */
package com.qualador.opt.udesk.orderselect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PjtPagerAdapter(
    val fm: FragmentManager,
    val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int  = fragments.size
    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
