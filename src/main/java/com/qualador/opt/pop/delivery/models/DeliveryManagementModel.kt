/*
 * Holds one delivery order's display data: status, carrier, counts, price, remaining time and its
 * items split into three lists.
 */
package com.qualador.opt.pop.delivery.models

import androidx.annotation.Keep
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import java.math.BigDecimal

/**
 * Only status, statusName and the three item lists are var, so holders can change them after
 * construction; equals, hashCode and copy still cover every field, including those mutable lists.
 */
@Keep
data class DeliveryManagementModel(
    val orderId: String,
    var status: Int,
    var statusName: String,
    val createDate: String,
    val businessTagCode: Int,
    val businessTagName: String? = null,
    val supportSF: Boolean,
    val sfDate: String,
    val expressName: String,
    val expressId: String,
    val productCount: Int,
    val shippedCount: Int,
    val productPrice: BigDecimal?,
    val remainTimestamp: Long,
    var toPickIngGoods: MutableList<DeliveryManagementListRspModelV2.Item> = arrayListOf(), // 待取货
    var handPickIngGoods: MutableList<DeliveryManagementListRspModelV2.Item> = arrayListOf(), // 物流揽件中
    var hasCanceled: MutableList<DeliveryManagementListRspModelV2.Item> = arrayListOf(), // 已取消
    val needBagging: Boolean = false,
    val packUp: Boolean = false,
    val remainTimesDesc: String? = null,
    val deliveryType: Int? = 0,
    val deliveryName: String? = "",
    val receiverDeadlineTimeTip: String? = null
)
