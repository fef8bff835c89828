package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * StableSaleInfoModel
 *
 * @property productNo String
 * @property guaranteedSalePrice Double
 * @property finalPrice Double
 * @property couponFee Double
 * @property totalAmount Double
 * @property totalFeeAmount Double
 * @property checkFee Double
 * @property serviceFee Double
 * @property inWareHouseFee Double
 */
@Keep
data class StableSaleInfoModel(
    val productNo: String,
    val guaranteedSalePrice: Double,
    val finalPrice: Double,
    val couponFee: Double,
    val totalAmount: Double,
    val totalFeeAmount: Double,
    val checkFee: Double,
    val serviceFee: Double,
    val inWareHouseFee: Double
)
