/*
 * Pager adapter that gives each category tab its own product list page. Every page gets its tab's
 * model plus the shared order info and from value, and each tab's title is the category name.
 */
package com.qualador.opt.seller.daipai.precise.category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.seller.daipai.precise.category.ui.PreciseProductListFragment
import com.qualador.opt.seller.daipai.precise.model.OrderInfoModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel

class PreciseCategoryAdapter(private var tabs: List<PreciseCategoryModel>,
                             fm: FragmentManager,
                             private var orderInfoModel: OrderInfoModel?,
                             private var from: Int) : FragmentPagerAdapter(fm) {


    /**
     * Swaps in the new tab list and tells the pager to recount its pages and titles.
     */
    fun notifyCategory(tabs: List<PreciseCategoryModel>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        val model = tabs[position]
        return PreciseProductListFragment.newInstance(model, orderInfoModel, from)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].name
    }

}
