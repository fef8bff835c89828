/*
 * Carries a product's nullable ids and one PpnIdModel per ppnId, each listing all ppv ids beside
 * the selected ones.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesPurchaseCreateReq(
    val brandId: Int? = null,
    val categoryId: Int? = null,
    val ppnIdModels: List<PpnIdModel> = emptyList(),
    val productId: Int? = null
) {
    @Keep
    data class PpnIdModel(
        val allPpvIds: List<Int> = emptyList(),
        val ppnId: Int = 0,
        val selectedPpvIds: List<Int> = emptyList()
    )
}
