/*
 * Numbers the after-sale page states from 1 to 5, in declaration order.
 */
package com.qualador.opt.buyer.aftersalev1.enu

enum class ReturnPageStatus(val status: Int) {
    CAN_AFTER_SALE(1),
    REVIEWING(2),
    PENDING(3),
    AFTER_SALE_RESULT_SUCCESS(4),
    AFTER_SALE_RESULT_FAILED(5)
}
