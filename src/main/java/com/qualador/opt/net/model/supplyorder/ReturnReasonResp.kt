/*
 * Pairs a saleability flag, true by default, with a list of return reasons, empty by default.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ReturnReasonResp(
        val canSale: Boolean = true,
        val returnReasonList: List<ReturnReason> = ArrayList()
)
