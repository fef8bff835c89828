/*
 * Row with span size 2 and item type 1, built from a title and content.
 */
package com.qualador.opt.pop.delivery.models

/**
 * <p>
 * 品牌渠道回收-订单详情-更多信息-标题
 * </p>
 *
 */
class DeliveryDetailMoreInfoBigModel(title: String, content:String) : BaseDeliveryMoreInfoModel(2, title, content) {
    override fun getItemType(): Int {
        return 1
    }
}
