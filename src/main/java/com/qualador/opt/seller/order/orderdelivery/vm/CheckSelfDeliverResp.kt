/*
 * Holds a self-delivery check result that defaults to failed with an empty message.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.annotation.Keep

@Keep
data class CheckSelfDeliverResp(
    val checkMsg: String = "",
    val checkResult: Boolean = false
)
