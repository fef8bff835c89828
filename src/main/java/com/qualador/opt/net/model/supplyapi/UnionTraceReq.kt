package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyorder.ProductType

/**
 * 入参
 */
@Keep
data class UnionTraceReq(
    val productType: Int = ProductType.OPT.value,
    val productNo: String,
    val goodNo: String?,
    val page: Int = 0,
    val pageSize: Int = 20
)
