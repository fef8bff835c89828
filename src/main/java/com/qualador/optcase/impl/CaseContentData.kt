package com.qualador.optcase.impl

import androidx.annotation.Keep

/**
 * 文案信息（由于从服务器获取，混淆要把类排除掉）
 */
@Keep
data class CaseContentData(
    val caseType: Int,
    val code: String,
    val direction: String,
    val id: Int,
    val isShow: Int,
    val keyName: String,
    val keyValue: String,
    val name: String,
    val textContent: String,
    val url: String,
    val urlName: String
)
