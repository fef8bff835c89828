/*
 * Models a product's ids plus three groups of PpnModel entries, each pairing a ppnId and name with
 * its PpvModel values.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

/**
 * Omitted arguments give flag -1, ids 0, names empty and lists empty rather than null.
 */
@Keep
data class MatchesPropertyListResp(
    val flag: Int?=-1,
    val brandId: Int?=0,
    val categoryId: Int?=0,
    val functionPpnModels: List<PpnModel> = emptyList(),
    val productId: Int?=0,
    val productName: String? = "",
    val qualityPpnModels: List<PpnModel> = emptyList(),
    val skuPpnModels: List<PpnModel> = emptyList()
) {
    @Keep
    data class PpnModel(
        val ppnId: Int = 0,
        val ppnName: String? = "",
        val ppvModels: List<PpvModel> = emptyList()
    ) {
        @Keep
        data class PpvModel(
            val ppvId: Int = 0,
            val ppvName: String? = ""
        )
    }
}
