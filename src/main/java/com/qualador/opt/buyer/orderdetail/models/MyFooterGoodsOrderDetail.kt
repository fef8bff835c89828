/*
 * Wraps a GoodsOrderDetailModel, but unlike the header wrapper it does not implement
 * IOrderDetailModel.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class MyFooterGoodsOrderDetail(val goodsOrderDetailModel:GoodsOrderDetailModel)
