/*
 * Supplies one CategorySelectionFragment per category tab to a ViewPager, passing each fragment
 * the from value and titling the tab with its category name. notifyCategory swaps the tab list and
 * bumps generation, so every page is built again.
 */
package com.qualador.opt.matches.publish.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.qualador.opt.matches.publish.category.CategorySelectionFragment
import com.qualador.opt.matches.publish.model.CategoryCommonModel

/**
 *配件选择的商品类目Tab
 *
 */
class MatchesCategoryPagerAdapter(private var tabs: List<CategoryCommonModel>,
                                  private val from: Int, fm: FragmentManager) :
        // 1: only the current fragment is resumed
        FragmentPagerAdapter(fm, 1) {

    private var generation = 0

    override fun getCount() = tabs.size

    /**
     * Generation fills the upper 32 bits and position the lower bits. After notifyCategory the
     * same position gets a new id, so FragmentPagerAdapter creates a fresh fragment instead of
     * reusing its cached one. For example, generation 1 and position 2 give 4294967298.
     */
    override fun getItemId(position: Int): Long = (generation.toLong() shl 32) + position

    /**
     * Returning POSITION_NONE for every page makes the pager discard and rebuild all pages on each
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int): Fragment {
        return CategorySelectionFragment.newInstance(tabs[position], from)
    }

    override fun getPageTitle(position: Int) = tabs[position].categoryName

    /**
     * Replaces the tab list and asks the pager to refresh titles, count and pages.
     */
    fun notifyCategory(tabs: List<CategoryCommonModel>) {
        this.tabs = tabs
        generation++
        notifyDataSetChanged()
    }
}
