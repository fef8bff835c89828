/*
 * Batch bid request: product type, defaulting to UNKNOWN's value, plus a mutable auction-info
 * list.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class BatchBidReq(
    /**
     * 拍品类型
     */
    val productType: Int? = ProductType.UNKNOWN.value,

    /**
     * 竞价信息列表
     */
    val productUpAuctionInfos: MutableList<ProductUpAuctionInfo> = mutableListOf()
)
