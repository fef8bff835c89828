package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

/**
 * 录制被打断(屏幕状态异常)
 */
@Keep
data class EvidenceRecordInterruptEvent(
    val screenStatus: Int,
    val recordTime: String? = null,
    val recordSize: String? = null,
    val videoDuration: String? = null,
    val canReadMedia: Int
) :ITrackEvent {
}
