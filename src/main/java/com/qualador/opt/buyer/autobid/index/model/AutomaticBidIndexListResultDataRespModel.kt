/*
 * One row of an automatic bid index list: a product with its count and its price range, plus a
 * checked-state flag.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AutomaticBidIndexListResultDataRespModel (
        var count: Int = 0,

        //最高价格
        var highestPrice: Int = 0,

        //最低价格
        var lowestPrice: Int = 0,

        var productId: Int = 0,

        var productName: String = "",

        var isCheckState:Boolean = false
)
