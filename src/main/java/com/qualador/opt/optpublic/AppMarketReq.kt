/*
 * Request body with empty-string defaults and marketType defaulting to 2.
 */
package com.qualador.opt.optpublic

import androidx.annotation.Keep

@Keep
data class AppMarketReq(
    val appId: String = "",
    val appVersion: String = "",
    val marketType: Int =2
)
