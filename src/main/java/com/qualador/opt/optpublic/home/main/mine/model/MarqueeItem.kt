/*
 * One marquee entry: a required url, plus editable description and jump text.
 */
package com.qualador.opt.optpublic.home.main.mine.model

import androidx.annotation.Keep

@Keep
data class MarqueeItem(
    var desc: String = "",
    val url: String,
    var jumpDesc: String = "去签约"
)
