/*
 * Wraps one GoodsItem so it can be handled as an IOrderDetailModel.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class MyGoodsItem(val goods: GoodsItem) : IOrderDetailModel
