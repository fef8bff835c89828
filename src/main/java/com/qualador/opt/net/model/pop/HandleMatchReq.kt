/*
 * Mutable request body for handling a match; productType has no default, so every caller must pass
 * it.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class HandleMatchReq(
    var acceptPrice: Int = 0,
    var matchId: String? = "",
    var productNo: String? = "",
    var productType: Int
)
