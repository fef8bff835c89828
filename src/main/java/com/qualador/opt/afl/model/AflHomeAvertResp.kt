/*
 * Home advert response made of an ad list plus a logo and a position type. Every field, including
 * each Ad field, defaults to an empty list, an empty string or zero, so instances can be built
 * without arguments.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AflHomeAvertResp(
    val adList: List<Ad> = emptyList(),
    val newsFlashLogo: String = "",
    val positionType: Int = 0
) {

    @Keep
    data class Ad(
        val id: Int = 0,
        val image: String = "",
        val backgroundUrl: String = "",
        val link: String = "",
        val name: String = "",
        val sortNo: Int = 0,
        val text: String = "",
        val type: Int = 0,
        val userType: Int = 0,
        val glanceTime: Int = 0,
        val title: String = ""
    )
}
