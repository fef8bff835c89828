/*
 * Models a response of ad entries with a logo string; only positionType is mutable, and every
 * field has a non-null default, so a no-argument instance is empty.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NAdvertModelV2Resp(
        val adList: List<Ad> = emptyList(),
        val newsFlashLogo: String = "",
        var positionType: Int = 0,
) {
    @Keep
    data class Ad(
            val id: Int = 0,
            val image: String = "",
            val link: String = "",
            val sortNo: Int = 0,
            val text: String = "",
            val name: String = "",
            val type: String = "",
            val userType: String = "",
    )
}
