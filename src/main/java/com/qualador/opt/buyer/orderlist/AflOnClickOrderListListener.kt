/*
 * Callbacks for two pay actions, each receiving the order number.
 */
package com.qualador.opt.buyer.orderlist

/**
 * 订单列表事件回调监听
 */
interface AflOnClickOrderListListener {
    fun onClickYJPay(orderNo: String)

    fun onClickQKPay(orderNo: String)
}
