package com.qualador.opt.opt_evidence.data

/**
 * 评估监控环节
 */
enum class EnumBusinessTrackingLink(val type: Int) {
    /**
     * 卖家拆箱环节
     */
    UNPACK(1),

    /**
     * 收货环节
     */
    RECEPTION(2),

    /**
     * 质检环节
     */
    INSPECTION(3),

    /**
     * 买家拆箱环节
     */
    CHECKOUT_CHECK(4),

    /**
     * 买家质检环节
     */
    CHECKOUT_DELIVER(5)


}
