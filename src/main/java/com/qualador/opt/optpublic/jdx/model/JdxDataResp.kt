package com.qualador.opt.optpublic.jdx.model

import androidx.annotation.Keep

/**
 * 京东信勘数据
 */
@Keep
data class JdxDataResp(
    val imeis: List<String> = emptyList(),
    val inspectionDate: Long = 0,
    val productId: Int = 0,
    val productName: String = "",
    val ppvList: List<JdxPPVData> = emptyList(),
    val reportNo: String = "",
    val jdxCode: String = ""
)
