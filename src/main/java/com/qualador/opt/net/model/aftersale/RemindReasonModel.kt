/*
 * Pairs a flag with a reason string, defaulting to false and empty, so it can be built with no
 * arguments.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class RemindReasonModel(
    val orderUrgeFlag: Boolean = false,
    val reason: String = ""
)
