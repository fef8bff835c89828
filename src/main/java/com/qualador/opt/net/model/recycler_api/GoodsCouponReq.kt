/*
 * Both fields are nullable but have no defaults, so every caller must pass them explicitly,
 * possibly as null.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class GoodsCouponReq(

    /**
     * 销售商品编码
     */
    val saleGoodsNo: String?,

    /**
     * 游戏方案来源编号
     */
    val gameRoundDocument: Int?

)
