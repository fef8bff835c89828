/*
 * Holds a consultant's profile fields; each is nullable and defaults to null, so partially filled
 * data still constructs.
 */
package com.qualador.opt.optpublic.udesk

import androidx.annotation.Keep

@Keep
data class ConsultantInfo(
    val employeeId: String? = null,
    val name: String? = null,
    val wechat: String? = null,
    val wechatQrcode: String? = null,
    val avatar: String? = null,
    val encryptedAdviserId: String? = null,
    val introduction: String? = null
)
