/*
 * Product status options, each pairing a numeric code with a label; only ALL has a null code.
 */
package com.qualador.opt.udesk.model

enum class BuyProductStatus(
    val statusCode: Int?,
    val statusName: String
) {

    ALL(null, "全部"),
    WAIT_PAY(10, "待支付"),
    WAIT_DELIVERY(20, "待发货"),
    WAIT_RECEIVE(30, "待收货"),
    ALREADY_RECEIVE(40, "已收货"),
    ALREADY_RETURN(50, "已退货"),
    ALREADY_CANCELED(60, "已取消");


}
