/*
 * Applies the level picker result. It sets levelNameList on the search request, refreshes the list
 * and sets the filter bar count, then sends a custom page tracking event that carries the chosen
 * level names.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.R

/**
 * 应用等级筛选结果，更新列表参数并发送神策埋点
 */
internal class LevelFilterHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val index: Int,
) : (List<LevelData>?) -> Unit {

    override fun invoke(selectedLevel: List<LevelData>?) {
        val levelName =
            selectedLevel?.filter { !it.isTotal }?.map { it.name.toString() }
        fragment.productListSearchReq.levelNameList = levelName
        fragment.listHelper.refresh()
        fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar)
            .setCount(index, levelName?.size ?: 0)

        SensorsPublishExt.createSensorPublishExt(false, fragment.requireActivity().intent).plus(
            listOf(
                "name" to "待议价_等级筛选",
                "type" to "OPT",
                "level" to "${levelName}}",
            )
        ).let {
            SensorsDataTrackUtils2.trackCustomDefinedPage(
                "ProductUnconfirmedActivity",
                *it.toTypedArray()
            )
        }
    }
}
