/*
 * Gives each product type an integer code, with -1 for UNKNOWN.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
enum class ProductType(val value: Int) {
    UNKNOWN(-1), // 未知
    POP(20), // POP
    OPT(10) // OPT
}
