/*
 * Plain value holder for one status row: title, status, optional price, display flags.
 */
package com.qualador.opt.buyer.orderdetail.ui

class OrderStatusFlowItem(val title: String, val status: String, val price: Number? = 0, val userStressColor: Boolean = false, val extraInfo: String? = null, val flagType: Int = 1)
