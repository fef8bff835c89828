/*
 * Row with span size 1 and item type 5, plus an optional text color that defaults to -1.
 */
package com.qualador.opt.pop.delivery.models

/**
 * <p>
 * 品牌渠道回收-订单详情-更多信息-小计
 * </p>
 *
 */
class DeliveryDetailMoreInfoTotalModel(title: String, content: String, textColor: Int = -1) : BaseDeliveryMoreInfoModel(1, title, content, textColor) {

    override fun getItemType(): Int {
        return 5
    }
}
