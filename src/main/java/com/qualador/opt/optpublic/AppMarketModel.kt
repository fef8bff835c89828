/*
 * Holds a channel string, and @Keep protects it from code shrinking.
 */
package com.qualador.opt.optpublic

import androidx.annotation.Keep

@Keep
data class AppMarketModel(
    val channel: String
)
