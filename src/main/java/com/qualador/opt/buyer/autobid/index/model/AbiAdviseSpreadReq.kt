/*
 * Paged request for one level and SKU; all fields default to zero.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiAdviseSpreadReq(
    var levelId: Int = 0,
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var skuId: Int = 0
)
