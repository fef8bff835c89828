/*
 * Base row holding a span size, title, content and a text color that defaults to -1; each subclass
 * sets the item type.
 */
package com.qualador.opt.pop.delivery.models

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * <p>
 * 品牌渠道回收-订单详情-更多信息
 * </p>
 *
 */
abstract class BaseDeliveryMoreInfoModel(val spanSize: Int, val title:String, val content: String, val textColor: Int = -1) : MultiItemEntity {

    companion object
}
