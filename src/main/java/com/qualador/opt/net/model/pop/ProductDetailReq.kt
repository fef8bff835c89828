/*
 * Request carrying a saleGoodsNo; gameRoundDocument is 1101 when the caller leaves it out.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class ProductDetailReq(
    val gameRoundDocument: Int? = 1101,
    val saleGoodsNo: String?
)
