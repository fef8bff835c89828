package com.qualador.opt.seller.event

/***
 * 更新待确认商品数量事件
 * ***/
class WaitConfirmProductNumberEvent(
    val number: Int
)
