package com.qualador.opt.seller.event

/**
 * 移除条目
 */
class RemoveOrderItem(val productSerialNo: String, val itemNumber: String = "1")
