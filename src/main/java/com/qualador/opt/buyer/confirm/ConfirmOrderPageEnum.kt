/*
 * Maps each confirm-order row kind to its view type: 0 address, 1 item, 2 summary.
 */
package com.qualador.opt.buyer.confirm

enum class ConfirmOrderPageEnum(val type: Int) {
    CONFIRM_ORDER_ADDRESS(0),

    CONFIRM_ORDER_ITEM(1),

    CONFIRM_ORDER_ITEM_DELIVERY(2),
}
