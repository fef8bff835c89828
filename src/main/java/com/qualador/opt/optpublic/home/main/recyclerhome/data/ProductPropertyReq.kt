/*
 * Request carrying a productId and a gameRoundDocument that defaults to 1101 unless passed.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class ProductPropertyReq(
    val gameRoundDocument: Int? = 1101,
    val productId: Int
)
