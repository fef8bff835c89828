/*
 * Holds the order number, order type and province, city and district IDs; each is nullable and
 * defaults to null.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep

@Keep
data class ToDeliveryReq(
    val cityId: Int? = null,// 市
    val districtId: Int? = null,
    val orderNo: String? = null,
    val orderType: String? = null,
    val provinceId: Int? = null // 省
)
