/*
 * Order statuses with codes rising by ten from 10 to 60 in declaration order, each with a display
 * label; ALL carries -1.
 */
package com.qualador.opt.udesk.model

enum class PpHelpSellOrderStatus(val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    WAIT_DELIVERY(10, "待发货"),
    DELIVERING(20, "已发货"),
    ALREADY_RECEIVE(30, "已收货"),
    IN_SELL(40, "销售中"),
    COMPLETE(50, "已完成"),
    CANCELED(60, "已取消")
}
