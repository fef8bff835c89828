/*
 * Wraps an optional product number; @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class fullInspectionParam(
    val productNo: String? = null,
)
