/*
 * Holds one report item as a plain value: the name, code and price fields are nullable and default
 * to null, counters and flags default to zero or false, and only four var fields can change after
 * construction.
 */
package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ReportApiModel (
    val bargainStatusV2: Int? = null,
    val isNoAfterSale: Int? = null,
    val goodsName: String? = null,
    val goodsNo: String? = null,
    val goodsCode: String? = null,
    val clusterNo: String? = null,
    val goodsQuantity: Int? = null,
    val reportPropertyIds: List<Int>? = null,
    val startPrice: BigDecimal? = null,
    val quotedPrice: Int = 0,
    val quotedQuantity: Int = 0,
    val quotedStatus: Int = 0,
    val inspectionTool: Int = 0,
    val inspectionStar: Int = 0,
    val inspectionTag: Int = 0,
    val inspectionTagName: String? = null,
    val inspectionDepartment: String? = null,
    val isJdx: Boolean = false,
    var isAddCart: Int = 0,
    var isNegotiatePrice: Int = 0,
    var position: Int? = null,
    var selected: Boolean = false
)
