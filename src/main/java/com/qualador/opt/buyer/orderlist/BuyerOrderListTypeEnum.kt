/*
 * Integer row-type codes from 0 to 11, assigned in declaration order, of the Int kind list items
 * expose as `type`.
 */
package com.qualador.opt.buyer.orderlist

enum class BuyerOrderListTypeEnum(val type: Int) {
    ORDER(0), PRODUCT(1), STATISTICS(2), WARNING(3), OPERATE(4), TIPS(5),
    AFL_PRODUCT(6),AFL_STATISTICS(7),AFL_STATISTICS_BUYER_TOP(8),AFL_STATISTICS_BUYER_CENTER(9),AFL_STATISTICS_BUYER_BOTTOM(10),AFL_STATISTICS_BUYER_LOGISTICS(11)
}
