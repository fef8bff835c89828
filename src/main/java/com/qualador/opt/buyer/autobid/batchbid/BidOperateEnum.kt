package com.qualador.opt.buyer.autobid.batchbid

/**
 * 竞价操作，0减价 1加价
 */
enum class BidOperateEnum(val id: Int) {

    /**
     * 减
     */
    REDUCE(0),

    /**
     * 加
     */
    INCREASE(1)

}
