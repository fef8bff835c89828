package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 确保卖出
 */
@Keep
data class StableSalePromptModel(val auctionPrice: Number?, val guaranteedSalePrice: Number?, val saleMorePrice: Number?)
