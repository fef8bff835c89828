/*
 * Buyer and seller unread counts for a merchantId; only buyerUnreadNum defaults, to 0.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class TaskUnReadCountResp(
    val buyerUnreadNum: Int = 0,
    val merchantId: Int,
    val sellerUnreadNum: Int
)
