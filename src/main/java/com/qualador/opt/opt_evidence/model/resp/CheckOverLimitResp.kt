/*
 * Carries an over-monitor-limit flag and a total count, both required.
 */
package com.qualador.opt.opt_evidence.model.resp

import androidx.annotation.Keep

@Keep
data class CheckOverLimitResp(
    val overMonitorLimit: Boolean,
    val totalCount: Int
)
