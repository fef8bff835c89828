/*
 * Request body for finding the best coupon; every field is nullable, and couponNo and instanceNo
 * default to null.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class MatchBestCouponReq(
    val innerMatchList: List<InnerMatch>?,
    val saleGoodsNo: String?,
    val sceneType: Int?,
    val gameRoundDocument: Int? = 1101,
    val couponNo: String? = null,
    val instanceNo: String? = null
)
