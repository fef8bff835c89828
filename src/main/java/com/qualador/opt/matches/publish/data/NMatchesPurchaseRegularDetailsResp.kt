/*
 * Holds the regular purchase detail reply: a product name, three lists of PPNModel that each carry
 * their PpvModel values, and the ppn ids marked for deletion with a description.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class NMatchesPurchaseRegularDetailsResp(
    val deletePpnDescription: String = "",
    val deletePpnIds: List<Int> = emptyList(),
    val functionPpnModels: List<PPNModel> = emptyList(),
    val productName: String = "",
    val qualityPpnModels: List<PPNModel> = emptyList(),
    val skuPpnModels: List<PPNModel> = emptyList()
) {

    @Keep
    data class PPNModel(
        val brandId: Int = 0,
        val categoryId: Int = 0,
        val ppnId: Int = 0,
        val ppnName: String = "",
        val ppvModels: List<PpvModel> = emptyList(),
        val productId: Int = 0,
        val productName: String = ""
    )

    /**
     * selectedFlag and updatedFlag are Int values, not Boolean, so callers must compare them as
     * numbers.
     */
    @Keep
    data class PpvModel(
        val ppvId: Int = 0,
        val ppvName: String = "",
        val selectedFlag: Int = 0,
        val updatedFlag: Int = 0
    )
}
