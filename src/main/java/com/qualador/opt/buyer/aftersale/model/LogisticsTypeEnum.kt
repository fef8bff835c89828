/*
 * Names the two logistics kinds, order and after-sale, with integer values 0 and 1.
 */
package com.qualador.opt.buyer.aftersale.model

enum class LogisticsTypeEnum(val value: Int) {

    ORDER_LOGISTICS(0), AFTER_SALE_LOGISTICS(1)
}
