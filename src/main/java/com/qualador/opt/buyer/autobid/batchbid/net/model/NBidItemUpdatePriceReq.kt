/*
 * Request setting an integer price for a goods code; both check flags default to false.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidItemUpdatePriceReq(
    val goodsCode: String = "",
    val price: Int = 0,
    val ignoreWarn: Boolean = false,
    val needCheckPrice: Boolean = false
)
