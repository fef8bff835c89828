/*
 * Holds the reply on whether a re-apply is possible, with appeal counts, an inspection fee and
 * payment or free flags, all defaulted.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ReApplyAfterSaleResp(
        val appealCount: Int? = null,
        val canAppeal:Boolean = false,
        val canFree: Boolean = false,
        val inspectionServiceFee: Number? = null,
        val remainAppealTimes: Int? = null,
        val needPayFee: Boolean = false,
        val freeType:Int?=null
)
