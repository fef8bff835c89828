/*
 * Pages over a fixed fragment list supplied by the caller. getItem returns the held instance
 * rather than creating a new one, and the behavior flag resumes only the current page.
 */
package com.qualador.opt.buyer.orderlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.qualador.opt.optpublic.base.BaseFragment

/**
 * 买家订单列表适配器
 */
class AflBuyerPagerAdapter(val fm: FragmentManager, val fragmentList: List<BaseFragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
