/*
 * Request body that carries only the return order number when applying again for after-sale
 * service.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ReApplyAfterSaleReq(
    val returnOrderNo: String = ""
)
