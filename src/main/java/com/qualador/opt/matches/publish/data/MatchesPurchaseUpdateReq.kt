/*
 * Carries a product's nullable ids and exactly one PpnIdModel, which defaults to ppnId 0 with
 * empty ppv id lists when omitted.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesPurchaseUpdateReq(
    val brandId: Int? = null,
    val categoryId: Int? = null,
    val ppnIdModel: PpnIdModel = PpnIdModel(),
    val productId: Int? = null
) {
    @Keep
    data class PpnIdModel(
        val allPpvIds: List<Int> = emptyList(),
        val ppnId: Int = 0,
        val selectedPpvIds: List<Int> = emptyList()
    )
}
