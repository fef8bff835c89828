/*
 * Maps server order status codes to display names; ALL uses -1, the rest are powers of two.
 */
package com.qualador.opt.udesk.model

enum class HelpSellOrderStatus (val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    WAIT_PAY(2, "待发货"),
    WAIT_RECEIVE(4, "待收货"),
    IN_CHECK(8, "验货中"),
    ALREADY_CANCEL(0x10, "已取消"),
    IN_TRADING(0x20, "交易中"),
    COMPLETED(0x80, "已完成")
}
