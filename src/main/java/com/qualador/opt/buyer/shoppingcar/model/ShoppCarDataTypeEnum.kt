/*
 * Maps each cart row kind to its integer type code, 0 through 3.
 */
package com.qualador.opt.buyer.shoppingcar.model

enum class ShoppCarDataTypeEnum constructor(val type: Int) {

    PRODUCT(0),

    PRODUCT_INVALID(1),

    PRODUCT_INVALID_HEAD(2),

    PRODUCT_INVALID_FOOT(3)
}
