package com.qualador.opt.net.enums

/**
 * 操作中心提示标签
 **/
enum class OperationCenterRemindType(val type: Int) {
    /**
     * Both status enums return NONE when no reminder applies.
     */
    NONE(0),
    RECEIVE_DELIVERY(10),//待收货
    CHECK_DELIVERY(20),//已取货,待检测
    RETURN_DELIVERY(30),//待发货
    SEND_DELIVERY(40),//已发货,待到店
}
