/*
 * Pairs a bid status id with its label for one tab.
 */
package com.qualador.opt.buyer.autobid.batchbid

import androidx.annotation.Keep

@Keep
data class AutomaticBidStatusItem(val statusId: Int, val statusName: String)
