/*
 * Pager adapter that creates one OrderPackageListFragmentV2 per tab, using the tab names as page
 * titles. The starting sub-tab index goes only to the page at tabIndex; every other page starts at
 * 0.
 */
package com.qualador.opt.buyer.orderpackage.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.buyer.orderpackage.models.OrderPackageTabModel
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListFragmentV2

class OrderPackagePagerAdapter(
    private val tabs: List<OrderPackageTabModel>,
    private val tabIndex: Int = 0,
    private val subTabIndex: Int = 0,
    fm: FragmentManager,
) :
    FragmentPagerAdapter(fm) {
    /**
     * Passes subTabIndex only to the page at tabIndex. For example, with tabIndex 2 and
     * subTabIndex 1, page 2 gets 1 and the others get 0.
     */
    override fun getItem(position: Int): Fragment {
        return OrderPackageListFragmentV2.newInstance(
            tabs[position].tabId,
            tabTitle = tabs[position].tabName,
            subTabIndex = if (position == tabIndex) subTabIndex else 0,
        )
    }

    /**
     * The page count equals the number of tabs, which keeps every position used by getItem and
     * getPageTitle inside the list.
     */
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].tabName
    }


}
