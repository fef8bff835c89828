package com.qualador.opt.seller.order.sellerenum

/**
 * 订单类型
 *
 * **/
enum class OrderTypeEnum(val int: Int) {

    /**精准预约 */
    PRECISE(2),

    /**批量预约 */
    BATCH(3)
}
