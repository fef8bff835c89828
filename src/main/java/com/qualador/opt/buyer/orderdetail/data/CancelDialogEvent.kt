package com.qualador.opt.buyer.orderdetail.data

/**
 * <li>payType (Int): 支付类型
 * <li>count (Int): 数量
 * <li>orderId (String): 订单ID
 */
data class CancelDialogEvent (val orderId: String, val payType: Int, val count: Int)
