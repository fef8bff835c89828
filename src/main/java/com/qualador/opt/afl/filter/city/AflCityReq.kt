/*
 * Request body for getHomeLevel; both fields are required and non-null.
 */
package com.qualador.opt.afl.filter.city

import androidx.annotation.Keep

@Keep
data class AflCityReq(
    val documentNo: String,
    val gameRoundDocument: Int
)
