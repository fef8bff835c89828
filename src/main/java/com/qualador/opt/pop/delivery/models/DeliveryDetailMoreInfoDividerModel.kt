/*
 * Row with empty title and content, span size 2 and item type 3.
 */
package com.qualador.opt.pop.delivery.models

/**
 * <p>
 * 品牌渠道回收-订单详情-更多信息-分割线
 * </p>
 *
 */
class DeliveryDetailMoreInfoDividerModel : BaseDeliveryMoreInfoModel(2, "", "") {
    override fun getItemType(): Int {
        return 3
    }
}
