package com.qualador.opt.optpublic

enum class BuyerOrderListStatusEnum(val id: Int) {
    //全部
    ALL(-1),
    //待发货
    PENDING_RECEIVE(0x01),
    //待付款
    PENDING_PAYMENT(0x0A),
    //售后
    AFTER_SALE_STATUS(-0x14),
    //待自提
    TAKE_BY_SELF(3),
    //已完成
    COMPLETED(20),
    //已取消
    CANCELLED(30),

    //一分起拍
    AFL_PENDING(1),
    AFL_PAY_ALREADY(2),
    /**
     * Shares id 3 with TAKE_BY_SELF, so the id alone cannot tell them apart.
     */
    AFL_PAY_CANCELLED(3),

}
