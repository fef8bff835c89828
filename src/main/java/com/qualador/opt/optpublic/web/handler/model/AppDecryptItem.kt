/*
 * Pairs a numeric type, defaulting to 0, with nullable string data.
 */
package com.qualador.opt.optpublic.web.handler.model

import androidx.annotation.Keep

data class AppDecryptItem(
    @Keep
    val type: Int = 0,
    @Keep
    val data: String?
)
