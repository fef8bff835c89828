/*
 * Holds a product's level and SKU ids. The price defaults to 0 and the settlement node to -1.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep  data class PopConfirmPublishModel(
    val productNo: String?,
    val levelId: Int,
    val skuId : Int,
    val auctionPrice: Number? = 0 ,
    val settlementNode : Int = -1,
    val delaySettleReason : String? = null
)
