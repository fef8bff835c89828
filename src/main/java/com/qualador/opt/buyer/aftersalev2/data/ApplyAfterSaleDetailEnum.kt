package com.qualador.opt.buyer.aftersalev2.data

/**
 * type is var, so changing it alters the shared constant for every user.
 */
enum class ApplyAfterSaleDetailEnum(var type: Int) {
    AFTERSALE_TITLE(0),//申请退换货标题
    AFTERSALE_RETURN_AUDIT(1),//售后单状态 订单号
    AFTERSALE_PRODUCT(2),//售后商品信息
    AFTERSALE_RETURN_REASON(3),//退货退款原因
    AFTERSALE_RETURN_DETAIL(4),//退货退款详细描述
    AFTERSALE_RETURN_AMOUNT(5),//售后其他金额信息
    AFTERSALE_DELIVERY_INFO(6),//待交付信息
    AFTERSALE_EXPRESS_INFO(7),//物流信息,运单时间轴
}
