/*
 * Row with span size 1 and item type 2; its text color is -1 unless a caller passes one.
 */
package com.qualador.opt.pop.delivery.models

/**
 * <p>
 * 品牌渠道回收-订单详情-更多信息-小项
 * </p>
 *
 */
class DeliveryDetailMoreInfoSmallModel(title: String, content: String, textColor: Int = -1) : BaseDeliveryMoreInfoModel(1, title, content, textColor) {
    override fun getItemType(): Int {
        return 2
    }
}
