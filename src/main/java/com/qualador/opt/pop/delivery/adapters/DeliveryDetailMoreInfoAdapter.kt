/*
 * Renders a mixed list of detail rows, choosing a layout for each item by its numeric type and
 * filling title, content and, for some types, a text color from the same model.
 */
package com.qualador.opt.pop.delivery.adapters

import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.models.BaseDeliveryMoreInfoModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliveryDetailMoreInfoAdapter(datas: ArrayList<BaseDeliveryMoreInfoModel>) :
    BaseMultiItemQuickAdapter<BaseDeliveryMoreInfoModel, BaseViewHolder>(datas) {

    init {
        // item types: 1 big, 2 small, 3 divider, 5 total
        addItemType(
            1,
            R.layout.p_delivery_detail_more_info_item_big_layout
        )
        // Divider rows are only inflated; convert has no branch for type 3, so no model fields are
        // bound to them.
        addItemType(3, R.layout.p_delivery_detail_more_info_divider_layout)
        addItemType(
            2,
            R.layout.p_delivery_detail_more_info_item_small_layout
        )
        addItemType(5, R.layout.p_delivery_detail_more_info_item_total_layout)
    }

    override fun convert(helper: BaseViewHolder, item: BaseDeliveryMoreInfoModel?) {
        item?.run {
            // Dispatches on the holder's view type, so each branch touches only view ids that
            // exist in its own layout.
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.delivery_detail_more_info_big_title, title)
                    helper.setText(R.id.delivery_detail_more_info_big_content, content)
                }
                // Small and total rows apply textColor to both title and content, while big rows
                // keep the colors set in their layout.
                2 -> {
                    helper.setText(R.id.delivery_detail_more_info_small_title, title)
                    helper.setText(R.id.delivery_detail_more_info_small_content, content)
                    helper.setTextColor(R.id.delivery_detail_more_info_small_title, textColor)
                    helper.setTextColor(R.id.delivery_detail_more_info_small_content, textColor)
                }
                5 -> {
                    helper.setText(R.id.delivery_detail_more_info_total_title, title)
                    helper.setText(R.id.delivery_detail_more_info_total_content, content)
                    helper.setTextColor(R.id.delivery_detail_more_info_total_title, textColor)
                    helper.setTextColor(R.id.delivery_detail_more_info_total_content, textColor)
                }
                else -> {}
            }
        }
    }
}
