/*
 * Pairs each help-sell product status with an integer code and a display name; ALL uses -1.
 */
package com.qualador.opt.udesk.model

enum class HelpSellProductStatus(val statusCode: Int, val statusName: String) {

    ALL(-1, "全部"),
    IN_INSPECTION(1, "验货中"),
    ALREADY_INSPECTION(0b100000001, "已验货"),
    IN_STOCK(2, "库存中"),
    IN_TRADE(3, "交易中"),
    WAIT_BUYER_PAY(4, "待买家付款"),
    WAIT_BUYER_CONFIRM(2 shl 10, "待买家确认"),
    ALREADY_SETTLE_UP(1 shl 6, "已结算"),
    ALREADY_RETURN(1 shl 3, "已退货")
}
