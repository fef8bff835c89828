package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

/**
 * 表示异常打点数据
 *
 * @property logInfo 日志对象
 * @property customMessage 自定义异常信息
 * @property realThrowable 实际异常对象
 * @property threeDays 是否保存三天的日志
 */
@Keep
data class TrackExceptionData(
    val logInfo: EvidenceLogInfo,
    val customMessage: String? = null,
    val realThrowable: Throwable? = null,
    val threeDays: Boolean = false
) : TrackData
