/*
 * Maps three handling choices to integer codes 1 to 3.
 */
package com.qualador.opt.buyer.orderpackage.ui

enum class HandleAbnormalType(val type: Int) {
    CONTINUE_WAITING(1),
    CONFIRM_RECEIVE(2),
    REFUND(3);
}
