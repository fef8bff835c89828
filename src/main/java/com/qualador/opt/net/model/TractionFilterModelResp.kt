/*
 * Holds one string key and integer value, defaulting to empty and zero.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class TractionFilterModelResp(
    val key: String = "",
    val value: Int = 0
)
