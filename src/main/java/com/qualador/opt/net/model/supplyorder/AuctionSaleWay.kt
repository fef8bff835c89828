/*
 * Sale-way integer codes; the default value 0 matches neither declared constant.
 */
package com.qualador.opt.net.model.supplyorder

enum class AuctionSaleWay(val value: Int = 0) {
    /**
     * 平台定价销售
     */
    PLATFORM(1),

    /**
     * 起拍价销售
     */
    START_PRICE(2)
}
