/*
 * Holds a required report number plus optional imei, jdxCode and draftId, and an isJdxReport flag
 * that defaults to false.
 */
package com.qualador.opt.gradingv2.model

import androidx.annotation.Keep

@Keep
data class CreatePPVModel(
    val reportNo: String,
    val imei: String? = null,
    val jdxCode: String? = null,
    val isJdxReport: Boolean = false,
    val draftId: String? = null
)
