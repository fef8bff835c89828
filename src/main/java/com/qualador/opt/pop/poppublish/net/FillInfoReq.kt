/*
 * Holds three optional strings, each defaulting to null, so callers can pass any subset by name.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillInfoReq(
    val itemDraftNo: String? = null,
    val itemCode: String? = null,
    val itemNo: String? = null
)
