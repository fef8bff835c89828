/*
 * Mutable request body carrying one product id, which defaults to 0 until set.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesPropertyListReq(
    var productId: Int = 0
)
