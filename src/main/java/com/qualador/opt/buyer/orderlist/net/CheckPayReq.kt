/*
 * Request pair of an order code and an Int business scene.
 */
package com.qualador.opt.buyer.orderlist.net

data class CheckPayReq(
    val orderCode: String,
    val businessScene: Int
)
