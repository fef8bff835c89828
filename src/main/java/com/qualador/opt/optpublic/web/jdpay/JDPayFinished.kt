/*
 * Kept data class that carries only a single trade id string.
 */
package com.qualador.opt.optpublic.web.jdpay

import androidx.annotation.Keep

@Keep
data class JDPayFinished(
    val tradeId: String
)
