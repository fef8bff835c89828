package com.qualador.opt.seller.event

import com.qualador.opt.net.model.supplyorder.OrderListModelReq

/***
 * 按照请求参数进行数据获取和刷新
 * ***/
class RefreshOrderListEvent(
    val req: OrderListModelReq
)
