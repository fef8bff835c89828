/*
 * Request payload carrying a required list of chosen SKU type values and an optional cluster
 * number.
 */
package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep

@Keep
data class GoodsSkuTypeValueReq(
        val clusterNo: String? = null,
        val typeValueIdModels: List<GoodsSkuTypeValue>
)
