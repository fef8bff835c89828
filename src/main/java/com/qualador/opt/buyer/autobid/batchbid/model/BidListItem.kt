/*
 * Lets one list hold mixed rows, told apart by their type number.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

interface BidListItem {
    val type: Int
}
