/*
 * Delete request holding product ids and a select-all flag, empty and false by default.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiDeleteListDataReq(
    var productIds: List<Int> = emptyList(),
    var selectAll: Boolean = false
)
