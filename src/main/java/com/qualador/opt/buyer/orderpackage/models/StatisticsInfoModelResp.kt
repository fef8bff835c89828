/*
 * Holds one recycle order's counts of received and pending packages and items, plus amount strings
 * and a creation time.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

/**
 * Only waitDeliverQuantity defaults to 0; every other count defaults to null when absent.
 */
@Keep
data class StatisticsInfoModelResp(
    val amountInfoList : List<String> = ArrayList(),
    val createDt : Long? = null,
    val hasReceivePackageQuantity : Int? = null,//已收包裹
    val hasReceiveQuantity : Int? = null,//已收商品
    val productQuantity : Int? = null,//商品数量
    val recyclerOrderNo : String = "",//回收单号
    val waitDeliverQuantity : Int? = 0,//待发货商品数量
    val waitReceivePackageQuantity : Int? = null,//待收包裹
    val waitReceiveQuantity : Int? = null//待收商品
)
