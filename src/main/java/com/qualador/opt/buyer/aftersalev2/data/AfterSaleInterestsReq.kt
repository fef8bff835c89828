/*
 * Request body for queryAfterSaleInterests, holding only a return order number.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class AfterSaleInterestsReq(
    val returnOrderNo: String = "",
)
