package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 确保卖出
 */
@Keep
data class StableSaleInfoParam(val productNo: String, val instantPrice: Number, val coupon: Number, val productType: Int)
