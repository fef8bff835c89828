/*
 * Product status codes, stepping by ten from 10 to 60.
 */
package com.qualador.opt.buyer.orderlist

enum class BuyerProductStatusEnum(val id: Int) {
    PENDING_PAYMENT(10), TO_BE_DELIVERED(20), PENDING_RECEIPT(30), RECEIVED(40), RETURNED(50), CANCELLED(60),
}
