/*
 * Adds a required status list to AfterSaleListReq, with no default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class CannotRequireAfterSaleListReq(
    var status: List<Int>
) : AfterSaleListReq()
