/*
 * Request payload pairing an optional cluster number with an inspection flag.
 */
package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep

@Keep
data class GoodsSkuInfoReq(
        val clusterNo: String? = null,
        val jdxInspection:Boolean = false
)
