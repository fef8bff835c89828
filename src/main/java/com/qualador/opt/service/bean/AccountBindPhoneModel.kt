/*
 * An IParam payload for proxied calls; every field has a default, so it can be built empty.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class AccountBindPhoneModel(
    val third_party_resp: String = "",
    val third_platform: String = "",
    val tourists_bind_phone: Boolean = false
) : IParam
