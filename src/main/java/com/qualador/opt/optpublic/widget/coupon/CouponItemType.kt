package com.qualador.opt.optpublic.widget.coupon

/**
 * LABEL marks header rows; every other value marks a coupon row.
 */
enum class CouponItemType(val value: Int) {
    LABEL(0), // 标题

    SELLER(1), // 卖家优惠券
    BUYER(2), // 买家优惠券
    BUYER_HAS_USE(3), // 买家优惠券，使用过
    BUYER_SERVICE_FEE(4), // 免交易服务费优惠券

}
