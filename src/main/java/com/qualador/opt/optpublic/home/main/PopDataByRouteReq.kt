/*
 * Holds a page route string; @Keep shields it from code shrinking.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep

@Keep
data class PopDataByRouteReq(
    val pageRoute: String
)
