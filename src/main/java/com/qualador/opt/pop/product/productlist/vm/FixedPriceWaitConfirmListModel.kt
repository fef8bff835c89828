/*
 * Immutable fixed-price item awaiting confirmation, holding prices, stock, quote quantity, end
 * time and display strings.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class FixedPriceWaitConfirmListModel(
    val currentMaxPrice: Int = 0,
    val endTime: Long = 0L,
    val fixedSalePrice: Int = 0,
    val levelName: String = "",
    val pictureUrl: String = "",
    val platformItemNo: String = "",
    val productName: String = "",
    val quoteQuantity: Int = 0,
    val referencePrice: Int = 0,
    val skuName: String = "",
    val stockNum: Int = 0,
) : FixedPriceModel
