/*
 * Holds what showCenterAlert needs; the default negative text makes a cancel button appear unless
 * it is set to null or empty.
 */
package com.qualador.opt.opt_evidence.util

import androidx.annotation.Keep

@Keep
data class AlertData(
    val message: String,
    val positiveActionText: String?,
    val negativeActionText: String? = "取消",
    val onDismissListener: (() -> Unit)? = null,
)
