/*
 * Pages a replaceable list of fragments with titles. setFragmentListAndNotify swaps the whole
 * list, and getItemPosition makes the ViewPager rebuild every page afterwards.
 */
package com.qualador.opt.pop.delivery.ui.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

internal class DeliveryPagerAdapter(val fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var titles: List<String> = listOf()
    private var fragments: List<Fragment> = listOf()

    fun setFragmentListAndNotify(fragments: List<Fragment>, titles: List<String>) {
        // Drop the previously attached fragments before swapping in the new list
        if (this.fragments.isNotEmpty()) {
            val transaction = fm.beginTransaction()
            this.fragments.forEach {
                transaction.remove(it)
            }
            transaction.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }


    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A missing title yields an empty string, so titles may be shorter than fragments.
     */
    override fun getPageTitle(position: Int) = titles.getOrNull(position) ?: ""

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
