/*
 * Request holding one optional recycler order number, which is null by default.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CheckCanModifyAddressReq(val recyclerOrderNo: String? = null)
