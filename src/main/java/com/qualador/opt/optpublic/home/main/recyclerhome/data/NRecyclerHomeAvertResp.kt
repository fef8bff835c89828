/*
 * Holds a home-screen advert response: a list of ads, a logo string and a position type. Every
 * field defaults to empty or zero, and both classes are Serializable.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NRecyclerHomeAvertResp(
    val adList: List<Ad> = emptyList(),
    val newsFlashLogo: String = "",
    val positionType: Int = 0
) : Serializable {
    /**
     * An Ad built with no arguments has id 0 and empty strings.
     */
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
    ) : Serializable
}
