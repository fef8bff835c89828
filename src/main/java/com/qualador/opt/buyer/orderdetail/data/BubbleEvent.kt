package com.qualador.opt.buyer.orderdetail.data

/**
 * <p>
 * <li>orderId (String): 订单ID
 * <li>isShow (Boolean): 是否显示气泡
 * <li>amount (String): 金额
 */
data class BubbleEvent (val orderId: String, val isShow: Boolean, val amount: String)
