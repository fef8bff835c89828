/*
 * Lists two click kinds, both for a receive exception.
 */
package com.qualador.opt.seller.order.orderlist.ui

enum class OrderListItemClickType {
    RECEIVE_EXCEPTION_CONFIRM,RECEIVE_EXCEPTION_CUSTOMER_SERVICE
}
