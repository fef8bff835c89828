/*
 * Holds a rate text and its validity text, both defaulting to empty strings.
 */
package com.qualador.opt.optpublic.home.main.publish.viewmodel

import androidx.annotation.Keep

@Keep
data class MerchantCreditRateResp(
    val rateDesc: String = "",
    val validTimeDesc: String = ""
)
