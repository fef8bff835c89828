/*
 * Carries one package's recycle order: a nullable item count, plus package and order numbers that
 * default to empty strings.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class PackageRecyclerOrderInfoApiModel(
    val count : Int? = null,// 回收单个数
    val packageNo : String = "",// 包裹单号
    val recyclerOrderNo : String = ""// 回收单号
)
