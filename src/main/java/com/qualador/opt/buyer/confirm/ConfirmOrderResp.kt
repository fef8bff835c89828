/*
 * Carries an order-confirmation response: goods list, quantity, price, and optional trade and
 * shipment service fees that stay null when absent.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class ConfirmOrderResp(
    val goodsList: List<ItemFeeModel>? = null,
    val quantity: Int,
    val price: BigDecimal,

    val payTradeServiceFee: BigDecimal? = null,
    val totalTradeServiceFee: BigDecimal? = null, // 交易服务费金额
    val payShipmentServiceFee: BigDecimal? = null, // 运送费
    val totalShipmentServiceFee: BigDecimal? = null, // 服务费
    val shipmentServiceFeeDiscountDescription: String? = null,
)
