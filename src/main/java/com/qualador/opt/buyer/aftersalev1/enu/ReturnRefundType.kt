/*
 * Pairs the two refund kinds with the integer codes 1 and 2.
 */
package com.qualador.opt.buyer.aftersalev1.enu

enum class ReturnRefundType(val type: Int) {
    NORMAL_REFUND(1),
    COMPENSATION(2)
}
