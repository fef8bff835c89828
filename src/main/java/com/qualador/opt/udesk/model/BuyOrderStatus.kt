/*
 * Maps each buy-order state to a numeric code and display name; ALL uses -1.
 */
package com.qualador.opt.udesk.model

enum class BuyOrderStatus(val statusCode: Int?, val statusName: String) {
    ALL(-1, "全部"),
    WAIT_PAY(10, "待支付"),
    ALREADY_PAY(20, "已支付"),
    ALREADY_CANCEL(30, "已取消")
}
