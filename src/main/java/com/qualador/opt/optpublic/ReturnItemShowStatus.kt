package com.qualador.opt.optpublic

/**
 * Codes are not in declaration order (APPLY_REINSPECT 23 follows 32), so match on type, never
 * ordinal. type is var and can change at runtime.
 */
enum class ReturnItemShowStatus(var type: Int) {
    //全部
    ALL(0),

    //审核中
    AUDIT_ONLINE(11),

    //质检返还
    GOODS_INSPECTION(12),

    //等待收货
    WAITING_RECEIVE(13),

    //等待取货
    WAIT_PICK_UP(14),

    //补差价
    MAKEUP_DIFFERENCE(21),

    //等待发货
    WAITING_SEND(22),

    //交易失败(未发货)
    NO_REASON(24),

    //交易失败(补差价)
    AFTER_FAILURE(32),

    //申请复检
    APPLY_REINSPECT(23),

    //下单后必需加价才能成功
    SALE_SUCCESS_BUCHA(311),

    //下单后直接成功
    SALE_SUCCESS_RETURN(312),

    /**
     * 用户拒绝加价
     * 用户拒绝发货
     * 用户无法发货
     */
    SALE_FAILED_MANUAL(321),

    //超时失败
    SALE_FAILED_TIMEOUT(322),

    //线上失败(自动)
    SALE_FAILED_ONLINE(323),

    //线下失败(拍卖行失败,实体店失败)
    SALE_FAILED_ENTITY(324),

    //线上失败（本地缺连,拦截失败)
    SALE_FAILED_INTERCEPT_FAILED(325)
}
