/*
 * Check request whose three fields are all optional and default to null.
 */
package com.qualador.opt.net.model.sjapi

import androidx.annotation.Keep

@Keep
data class MerchantEntryCheckReq(
    val merchantTypes: List<Int>? = null,
    val sceneId: String? = null,
    val uniqueId: String? = null
)
