/*
 * Request carrying only an optional hit condition id, null by default.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class UpdateReadStatusReq(
    val hitConditionId: Int? = null
)
