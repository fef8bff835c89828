/*
 * Builds the level filter callback: the chosen levels other than the total entry become level
 * names on the shared request, the list reloads, the filter bar shows how many levels were picked,
 * and the choice is sent to the tracking helper.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity

internal fun PopBiddingFragment.onLevelFilterSelectListener(index: Int): (List<LevelData>?) -> Unit = {
    val levelSelectList = it?.filter { !it.isTotal }?.map {
        it.name.toString()
    }
    popWaitConfirmReq.levelNameList = levelSelectList
    popListHelper.refresh()
    requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).apply {
        setCount(index, levelSelectList?.count() ?: 0)
    }
    val bundle =
        SensorsPublishExt.createSensorPublishExt(false, requireActivity().intent).plus(
            arrayOf("name" to "待上拍_等级筛选",
            "type" to "POP",
            "level" to levelSelectList.toString() + "}")
        ).toTypedArray()
    SensorsDataTrackUtils2.trackCustomDefinedPage(ProductUnconfirmedActivity::class.java.simpleName, *bundle)
}
