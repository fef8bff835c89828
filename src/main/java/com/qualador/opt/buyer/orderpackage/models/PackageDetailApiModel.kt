/*
 * Holds one package's products, numbers, total amount and count; lists and strings default empty,
 * totals default null.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class PackageDetailApiModel(
    val baseProductApiModels: List<BaseProductApiModel> = ArrayList(),
    val packageNo: String? = "",
    val recyclerOrderNo: String? = "",
    val totalAmount: Number? = null,
    val totalCount: Int? = null
)
