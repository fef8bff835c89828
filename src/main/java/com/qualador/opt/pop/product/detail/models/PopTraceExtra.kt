/*
 * Pairs a product detail response with a supply trace result; both are optional and default to
 * null.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace

@Keep
data class PopTraceExtra(
    val productDetail: ProductDetailRspModel? = null,
    val traceResp: SupplyUnionTrace? = null
)
