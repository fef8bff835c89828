/*
 * Maps the two fixed-price list states to integer codes: ACCEPTED 0, WAIT_HANDLE 1.
 */
package com.qualador.opt.pop.product.productlist.vm

enum class FixedPriceEnum(val type:Int) {
    ACCEPTED(0),
    WAIT_HANDLE(1)
}
