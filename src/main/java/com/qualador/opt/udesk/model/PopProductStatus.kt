/*
 * Pairs each product status with its code and display label; ALL uses -1, and declaration order is
 * not code order.
 */
package com.qualador.opt.udesk.model

enum class PopProductStatus(val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    OFF_THE_SHELF(7, "下架/售完"),
    IN_SELL(1, "销售中"),
    WAIT_BUYER_PAY(2, "待买家付款"),
    WAIT_DELIVERY(3, "待发货"),
    ALREADY_DELIVERY(4, "已发货"),
    ALREADY_SETTLE_UP(5, "已结算"),
    ALREADY_RETURN(6, "已退货")
}
