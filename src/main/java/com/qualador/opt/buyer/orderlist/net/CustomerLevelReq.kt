/*
 * Request carrying one Int type code; @Keep stops shrinker removal.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class CustomerLevelReq(
    val type: Int
)
