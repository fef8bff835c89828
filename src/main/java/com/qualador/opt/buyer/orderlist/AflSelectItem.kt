/*
 * Holds an order number with an optional delivery type and order status.
 */
package com.qualador.opt.buyer.orderlist

class AflSelectItem(val deliveryType: Int?, val orderNo: String, val orderStatus: Int?)
