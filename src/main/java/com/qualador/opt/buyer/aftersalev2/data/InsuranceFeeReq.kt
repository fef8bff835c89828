/*
 * Wraps one required, reassignable list of strings named listNos.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class InsuranceFeeReq(
    var listNos: List<String>
)
