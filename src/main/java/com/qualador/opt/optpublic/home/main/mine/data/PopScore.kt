/*
 * Mutable popup score state; every field has a default, so PopScore() builds a default instance.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class PopScore(
    var popScoreDesc: String = "",
    var popNovice: Boolean = false,
    var popScore: Int? = null,
    var isApplicationPop: Boolean = false
)
