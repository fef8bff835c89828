/*
 * Pairs a picture string with its strategyDes text, kept as a data class.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class StrategyPictures(
    val picture: String,
    val strategyDes : String,
)
