/*
 * Common shape shared by every buyer order list row.
 */
package com.qualador.opt.buyer.orderlist

interface BuyerOrderListItem {

    val type: Int // 区别条目属于哪种类型

    var isLastOne: Boolean // 用于区别是否为最后一个订单，最后一个订单的UI需要单独处理

}
