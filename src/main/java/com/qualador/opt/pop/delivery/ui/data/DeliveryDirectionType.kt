/*
 * Maps delivery directions to their integer codes: REVERSE 1, FORWARD 2.
 */
package com.qualador.opt.pop.delivery.ui.data

enum class DeliveryDirectionType(val type: Int) {
    REVERSE(1),
    FORWARD(2)
}
