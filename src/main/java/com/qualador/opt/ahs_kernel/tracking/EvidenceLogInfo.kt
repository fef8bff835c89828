/*
 * Holds a log type and an optional remark; not an ITrackEvent.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceLogInfo(val logType: EvidenceLogType, val remark: String? = null) {
}
