/*
 * Request identified by order number and ppnId, with a required type and an optional ppvId.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class AfterSalePropDescriptionReq(
    val orderNo: String,
    val ppnId: String,
    val ppvId: String? = null,
    val type: Int
)
