/*
 * Body for checkOverLimit; every field defaults to null, so callers set only what they need.
 */
package com.qualador.opt.opt_evidence.model.req

import androidx.annotation.Keep

@Keep
data class OverLimitReq(
    val appId: String? = null,
    val operatorNo: String? = null,
    val businessNo: String? = null,
    val link: Int? = null,
    val subLink: String? = null,
    val source: Int? = null
)
