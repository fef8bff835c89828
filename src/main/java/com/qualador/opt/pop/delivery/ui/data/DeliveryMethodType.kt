/*
 * Pairs each delivery method constant with its integer type code.
 */
package com.qualador.opt.pop.delivery.ui.data

enum class DeliveryMethodType(val type: Int) {
    SF(1),
    JD(12),
    QZZD(2),
    YYZX(3)
}
