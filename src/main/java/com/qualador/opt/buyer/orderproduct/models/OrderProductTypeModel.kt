package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep

/**
 * Kept through shrinking so field names still match the JSON keys; absent keys default to 0 and
 * "".
 */
@Keep
data class OrderProductTypeModel(val productId: Int = 0, val productName: String = "")
