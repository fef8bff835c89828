/*
 * Builds one ViewPager page per CategoryHikeItem, each a hot-product list whose RecyclerView is
 * added to activity.recyclerViewList when the page is created and removed when it is destroyed.
 * Each page asks the activity to fill its list through setHotRankingItems, either by category
 * alone or by category plus one of at most two sub-filters chosen with radio buttons. The inflated
 * page view itself is the key object, which isViewFromObject compares by equality.
 */
package com.qualador.opt.optpublic.home.main.publish

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.PagerAdapter
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.net.model.CategoryHikeItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.publish.adapter.HotProductAdapter
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.ToggleableRecyclerView

class PublishPagerAdapter(private val tabs: List<CategoryHikeItem>, private val activity: PublishActivity) : PagerAdapter() {
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        // The page's list is unregistered before the view is detached, so the activity's list
        // holds only lists of live pages.
        view.findViewById<ToggleableRecyclerView>(R.id.rv_hot)?.also {
            activity.recyclerViewList.remove(it)
        }

        container.removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = View.inflate(container.context, R.layout.layout_hot_product_list, null)
        val rgLevels = inflate.findViewById<RadioGroup>(R.id.rg_levels)
        val rbHigh = inflate.findViewById<RadioButton>(R.id.rb_high_level)
        val rbLow = inflate.findViewById<RadioButton>(R.id.rb_low_level)
        val rvHot = inflate.findViewById<ToggleableRecyclerView>(R.id.rv_hot)
        // A position past the end of tabs returns the bare inflated view, without adding it to the
        // container or registering its list.
        val tabData: CategoryHikeItem = tabs.getOrNull(position) ?: return inflate

        rvHot.layoutManager = FixLinearLayoutManager(container.context)
        val hotProductAdapter = HotProductAdapter { }
        rvHot.setScrollingEnabled(false)
        rvHot.adapter = hotProductAdapter
        activity.recyclerViewList.add(rvHot)


        val subTabs = tabData.subFilters

        if (subTabs.isNullOrEmpty()) {
            rgLevels.visibility = View.GONE
            activity.setHotRankingItems(rvHot, tabData.categoryId)
        } else {
            rgLevels.visibility = View.VISIBLE
            // Only the first two sub-filters are used, and a missing one hides its radio button;
            // with a single sub-filter only rbHigh shows.
            val level0 = subTabs.getOrNull(0)
            val level1 = subTabs.getOrNull(1)
            rbHigh.text = level0?.filterName
            rbHigh.visibility = if (level0 != null) View.VISIBLE else View.GONE
            rbLow.text = level1?.filterName
            rbLow.visibility = if (level1 != null) View.VISIBLE else View.GONE
            rgLevels.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.rb_high_level) {
                    activity.setHotRankingItems(rvHot, tabData.categoryId, level0?.filterId)
                    // Tracking passes true for the first level and false for the second, with an
                    // empty name when categoryName is null.
                    SensorSet.trackStableSaleRankingTab(group, tabData.categoryName ?: "", true)
                } else if (checkedId == R.id.rb_low_level) {
                    activity.setHotRankingItems(rvHot, tabData.categoryId, level1?.filterId)
                    SensorSet.trackStableSaleRankingTab(group, tabData.categoryName ?: "", false)
                }
            }
            // The first sub-filter's ranking loads at once; the listener above reacts only to
            // later check changes.
            activity.setHotRankingItems(rvHot, tabData.categoryId, level0?.filterId)
        }


        container.addView(inflate)
        return inflate
    }
}
