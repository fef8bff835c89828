/*
 * Carries a mapped GoodsDetailModel as combineOrderProductDetail's success payload.
 */
package com.qualador.opt.buyer.orderproduct.viewmodel

import androidx.annotation.Keep

import com.qualador.opt.buyer.aftersale.model.GoodsDetailModel

@Keep
data class CombineData(val goodsDetailModel: GoodsDetailModel)
