/*
 * Reports a tab selection to SensorSet, passing the sliding tab layout's title view for that
 * position and the tab's category name, which is empty when the position has no tab or the tab has
 * no name; reselecting a tab does nothing.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.opt.net.model.CategoryHikeItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sensor.SensorSet

class PublishTabSelectListener(
    private val tabs: List<CategoryHikeItem>,
    private val activity: PublishActivity
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        SensorSet.trackStableSaleRankingTab(
            activity.findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).getTitleView(position),
            tabs.getOrNull(position)?.categoryName ?: ""
        )
    }

    override fun onTabReselect(position: Int) {

    }

}
