/*
 * Summarises products awaiting sale confirmation: totals, amounts and serial-number lists for each
 * pricing category, plus per-product details.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Every field has a default, so a sparse response still builds; a few default to null, and only
 * totalCount is var, so it can change after construction.
 */
@Keep
data class OptNeedConfirmResp(
        val checkedWaitSaleNum: Int = 0,//总待售数量
        val instantlyPrice11Amount: Int = 0,//即时定价1数量
        val instantlyPrice1Amount: Int = 0,//帧起拍1总金额
        val instantlyPricingCount: Int = 0,//即时定价总数量
        val instantlyProductNos: List<String>? = null,//即时定价总商品列表
        val lastHighPricingCount: Int = 0,//高价商品总数量
        val lastHighPricingProductNos: List<String>? = null,//高价商品列表
        val lastHighPricingStartPriceAmout: Int = 0,//高价商品帧起拍金额

        val productNos: List<String>? = null,//需质检商品序列号
        val startPriceAmount: Int? = null,//帧起拍价差总额
        val startPriceCount: List<Int>? = null,//帧起拍列表
        val unsaleWaitSaleNum: Int? = 0,//不帧起拍数量

        val productDetailResponses: List<ProductItem>? = null,//商品具体参数

        // 商品总数量
        var totalCount:Int =0
)
