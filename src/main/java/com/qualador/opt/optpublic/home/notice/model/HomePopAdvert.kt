/*
 * Immutable holder for a home pop-up advert; name, countDown and title default to empty or zero.
 */
package com.qualador.opt.optpublic.home.notice.model

import androidx.annotation.Keep

@Keep
data class HomePopAdvert(
        val advertId: Int,
        val advertUrl: String,
        val advertImage: String,
        val name: String = "",
        val countDown: Int = 0,
        val title: String = "")
