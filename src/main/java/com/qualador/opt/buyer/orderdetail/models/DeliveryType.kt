/*
 * Wraps one GoodsOrderDetailModel as an IOrderDetailModel and adds no other data.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class DeliveryType(val orderDetailMode: GoodsOrderDetailModel) : IOrderDetailModel
