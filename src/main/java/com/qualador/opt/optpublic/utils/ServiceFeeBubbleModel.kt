/*
 * Holds optional fee and discount amounts plus display flags, all with defaults so callers can set
 * only the values they have.
 */
package com.qualador.opt.optpublic.utils

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ServiceFeeBubbleModel(
    val totalAmount: BigDecimal? = null,
    val transServiceFee: BigDecimal? = null,
    val deliveryServiceFee: BigDecimal? = null,
    val transServiceFeeDiscount: BigDecimal? = null,
    val deliveryServiceFeeDiscount: BigDecimal? = null,
    val discountFee: BigDecimal? = null,
    val isProduct: Boolean = false,
    val showTransServiceFeeIfNotExist: Boolean = true,
    val discountProductAmount: BigDecimal? = null
)
