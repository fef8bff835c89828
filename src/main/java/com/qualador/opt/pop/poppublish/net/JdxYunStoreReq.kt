/*
 * Single-field immutable holder for a code string, kept by @Keep.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class JdxYunStoreReq(
    val jdxCode: String,
)
