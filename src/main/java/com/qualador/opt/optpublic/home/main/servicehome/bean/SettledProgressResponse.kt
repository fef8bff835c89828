/*
 * Holds a single current progress rate, which is 0 when unset.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
data class SettledProgressResponse(
    val progressRateCurrent: Int = 0
)
