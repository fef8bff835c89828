package com.qualador.opt.seller.order.sellerenum

/**
 * 订单商品状态
 * */
enum class ProductStatusEnum(val status: Int) {
    STATUS_ALL(-1)/*全部*/,
    STATUS_IN_INSPECT(1)/*待检测*/,
    STATUS_IN_DAIPAI(2)/*待安排出货*/,
    /**
     * STATUS_IN_DAIPAI and STATUS_IN_STOCK share 2, so the code alone cannot tell them apart.
     */
    STATUS_IN_STOCK(2)/*已入库*/,
    STATUS_IN_TRADING(3)/*销售中*/,
    STATUS_HAD_DEAL(4) /*已售罄*/,
    STATUS_WAIT_BUYER_CONFIRM(2048)/*等待买家确认*/,
    STATUS_HAD_RETURN(8),
    STATUS_HAD_SETTLE(64)/*已结算*/,
    STATUS_HAD_CANCEL(128)/*已取消*/,
    STATUS_HAD_INSPECTED(257)/*用户已验货*/,
    STATUS_WAIT_RECEIVE(512)/*等待客人验货*/,
    STATUS_NO_ARRIVAL(1024)/*卖家未收货*/,
    STATUS_RETURNING(4096)/*卖家未确认退货*/,
    STATUS_INSPECTED_WAIT_BIDING(3000)/*已验货等待抢拍*/,
    STATUS_UN_SALE_WAIT_BIDING(3100)/*未出售等待抢拍*/,
    STATUS_IN_SALE(3200)/*抢拍中*/,
}
