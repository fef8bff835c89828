/*
 * Single-field request holding mobile, with @Keep preserving its name.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class MobileReq(
    val mobile: String = "",
)
