/*
 * Feeds a ViewPager from a replaceable list of fragments and titles; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page is resumed.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LogisticsPagerAdapter(val fm:FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titles: List<String> = emptyList()
    private var fragments: List<Fragment> = emptyList()

    /**
     * The old fragments are removed and the transaction runs at once through
     * executePendingTransactions, so they are gone from fm before the new list is published and
     * the pager rebuilds its pages.
     */
    fun setFragmentListAndNotify(fragments: List<Fragment>, titles: List<String>) {
        if (this.fragments.isNotEmpty()) {
            val ft = fm.beginTransaction()
            this.fragments.forEach { ft.remove(it) }
            ft.commit()
            fm.executePendingTransactions()
        }
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE//目前实现根据物流改变Fragment，如果这里缓存的话，会导致每次切换物流tab都会导致fragment都被复用
    }

    /**
     * A position without a title gives an empty string.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles.getOrNull(position).orEmpty()
    }

}
