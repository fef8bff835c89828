/*
 * Immutable entry of icon and text strings plus link; localIcon defaults to zero.
 */
package com.qualador.opt.optpublic.home.main.mine.model

import androidx.annotation.Keep

@Keep
data class PersonalServerItem(
    val iconRes: String, val iconTextRes: String, val link: String, val localIcon: Int = 0,
)
