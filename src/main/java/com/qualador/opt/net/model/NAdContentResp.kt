/*
 * Models a response of ad entries with a logo string and a mutable position type; every field has
 * a default, so a no-argument instance holds empty strings, zeros and an empty list.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NAdContentResp(
        val adList: List<AdContent> = emptyList(),
        val newsFlashLogo: String = "",
        var positionType: Int = 0,
) {
    /**
     * Here link alone is nullable and defaults to null.
     */
    @Keep
    data class AdContent(
            val id: Int = 0,
            val image: String = "",
            val link: String? = null,
            val sortNo: Int = 0,
            val text: String = "",
            val name: String = "",
            val subTitle: String = "",
            val type: String = "",
            val userType: String = "",
            val videoCoverUrl: String = "",
            val videoUrl: String = "",
    )
}
