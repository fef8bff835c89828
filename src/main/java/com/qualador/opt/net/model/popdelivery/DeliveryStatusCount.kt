/*
 * Pairs a status code with how many orders hold it; both fields are mutable.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class DeliveryStatusCount(
    var quantity: Int, // 单数
    var status: Int // 状态码
)
