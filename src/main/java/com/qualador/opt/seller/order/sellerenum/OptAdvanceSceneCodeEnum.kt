package com.qualador.opt.seller.order.sellerenum

/**
 *  特卖的产品状态
 */
enum class OptAdvanceSceneCodeEnum(val status: Int) {
    /**
     * These codes (100–103) differ from ProductStatusEnum's 3000, 3100 and 3200 for the same
     * names.
     */
    STATUS_OPT_WAIT_BIDING(100),//退货 可以继续抢拍。
    STATUS_INSPECTED_WAIT_BIDING(101)/*已验货等待抢拍*/,
    STATUS_UN_SALE_WAIT_BIDING(102)/*未出售等待抢拍*/,
    STATUS_IN_SALE(103)/*抢拍中*/,
}
