/*
 * Carries a risk-control outcome: a case id that defaults to 0 and three optional text fields that
 * default to null.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class RiskControlResult(
    val caseId: Int = 0,
    val hint: String? = null,
    val tips: String? = null,
    val alarm: String? = null
)
