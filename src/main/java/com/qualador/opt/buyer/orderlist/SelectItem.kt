package com.qualador.opt.buyer.orderlist

/**
 * 挑选物流
 */
class SelectItem(
  val deliveryType: Int?,
  val orderNo: String,
  val orderStatus: Int?
)
