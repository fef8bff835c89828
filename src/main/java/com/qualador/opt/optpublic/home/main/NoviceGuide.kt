/*
 * Describes a novice guide channel, and its defaults let every field be omitted.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep

@Keep
data class NoviceGuide(
    val channelId: Int = 0,
    val channelSize: Int = 1,
    val contentId: Int? = null,
    val type: Int = -1,
    val channelName: String? = null,
)
