package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

/**
 * 包裹统计数据
 */
@Keep
data class PackageStatisticsModel(
    val packageQuantity : Int,// 待收包裹数量
    val totalSaleAmount : Number? = null,// 总销售额
    val totalServiceFee : Number? = null,// 服务费
    val info : String = "",
)
