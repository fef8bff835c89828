/*
 * Holds one app-list entry, where text fields default to null and both Int fields default to zero.
 */
package com.qualador.opt.net.model.optcontent

import androidx.annotation.Keep

@Keep
/**
 * 合规管理app列表项
 */
data class PrivacyListResp(
    val createDtStr: String?=null,
    val hasUnreadUpdateRecord: Int = 0,
    val hasUpdateRecord: Int = 0,
    val id: String?=null,
    val link: String?=null,
    val name: String?=null,
    val type: String?=null,
)
