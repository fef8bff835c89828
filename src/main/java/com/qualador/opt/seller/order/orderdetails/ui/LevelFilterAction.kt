/*
 * Applies a level picker choice. The first entry of the list labels the filter bar slot and sets
 * the request's levelName, then the order detail reloads. A null first entry leaves everything
 * unchanged.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.seller.R

class LevelFilterAction(private val fragment: OrderDetailFragment, private val index: Int) :
    (List<LevelData>?) -> Unit {
    override fun invoke(it: List<LevelData>?) {
        val levelData: LevelData? = it?.first()
        levelData?.let {
            // An entry whose name equals the all string counts as no filter: the label falls back
            // to product_status and levelName becomes null.
            val levelAll = levelData.name == fragment.getString(R.string.all)
            val brandCategoryFilter =
                fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_status_bar)
            val defaultText =
                if (levelAll) fragment.getString(R.string.product_status) else levelData.name.toString()
            brandCategoryFilter.setText(index, defaultText)

            fragment.productSearchReq.levelName =
                if (levelAll) null else levelData.name.toString()
            fragment.reLoadOrderDetail()
        }
    }
}
