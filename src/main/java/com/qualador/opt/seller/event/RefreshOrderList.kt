package com.qualador.opt.seller.event

/***
 * 刷新订单列表
 * ***/
class RefreshOrderList
