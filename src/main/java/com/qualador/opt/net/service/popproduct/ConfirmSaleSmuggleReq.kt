/*
 * Holds a merchant id and a product number as a mutable request model, and both fields default to
 * null.
 */
package com.qualador.opt.net.service.popproduct

data class ConfirmSaleSmuggleReq(
    var merchantId: Int? = null,
    var productNo: String? = null
)
