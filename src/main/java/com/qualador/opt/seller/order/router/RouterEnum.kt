package com.qualador.opt.seller.order.router

/**
 * Intent Router Enum
 *
    1.等待卖家:等待安排出货
    2.等待客人:已出货,等待验货
    3.客人已验货:代表订单已经被验货
    4.已停卖：订单最终卖出后的停卖状态
 * */
enum class RouterEnum(val value: Int) {
    WAIT_DELIVERY(1),//等待卖家:等待安排出货
    WAIT_CONFIRM(2),//已出货,等待验货
    HAS_INSPECTED(3),//客人已验货:代表订单已经被验货
    UN_SALE(4),//已停卖：订单最终卖出后的停卖状态
    RETURN_GOODS(5),//退货：退货不能抢拍
    /**
     * 0 is also what RouterActivity reads when the flag extra is absent.
     */
    ALL_MY_ORDERRouter(0),;//全部订单

}
