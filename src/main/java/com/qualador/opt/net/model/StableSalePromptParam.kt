package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 确保卖出弹框
 */
@Keep
data class StableSalePromptParam(val productNo: String,val scene: Int,  val auctionPrice: Number, val auctionWayCode: Int)
