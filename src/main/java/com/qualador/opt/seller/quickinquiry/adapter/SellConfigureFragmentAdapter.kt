/*
 * Pages exactly two SellerProfitConfigureFragment instances: NORMAL type at position 0 and SENIOR
 * type at position 1. Only the visible page is resumed. Because getCount is fixed at 2, the pager
 * never requests the NORMAL fallback branch.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.seller.quickinquiry.ui.SellerProfitConfigureFragment

class SellConfigureFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> SellerProfitConfigureFragment.newInstance(SellerProfitConfigureEnum.NORMAL.type)
            1 -> SellerProfitConfigureFragment.newInstance(SellerProfitConfigureEnum.SENIOR.type)
            else -> {
                SellerProfitConfigureFragment.newInstance(SellerProfitConfigureEnum.NORMAL.type)
            }
        }
    }

    override fun getCount(): Int = 2
}
