/*
 * Bundles a recommendation response: case and channel lists, two single advice entries and two
 * display flags, all defaulting to null or false.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class RecommendResp(
    val classificationCaseList: List<RecommedCase>? = null,
    val recommendedList: List<RecommendChannel>? = null,
    val recyclerAdviceContent: RecommendItem? = null,
    val supplierAdviceContent: RecommendItem? = null,
    val show: Boolean = false,
    val showUpdate: Boolean = false
)
