/*
 * Maps each sale-confirmation method to an integer type code.
 */
package com.qualador.opt.optpublic.confirmsale

enum class ConfirmSaleMethod(val type: Int) {
    OPT(1),
    POP(2),
    ;
}
