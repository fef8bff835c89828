/*
 * Parcelable data class holding the product record that the pricing and publishing calls return.
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.qualador.opt.pop.poppublish.net

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Price fields are Number? so that integer or decimal values fit. settlementNode defaults to -1
 * rather than 0.
 */
@Keep
@Parcelize
data class NPopPublishProductResp(
    val createDt: String = "",
    val createTimestamp: Long = 0,
    val fixedPrice: Number? = 0,
    val productName: String = "",
    val imei: String = "",
    val isConfirming: Boolean = false,
    val itemNo: String = "",
    val levelId: Int = 0,
    val levelName: String = "",
    val picture: String = "",
    val prompt: String = "",
    val referencePrice: Number? = 0,
    val returnNoteId: Int = 0,
    val returnStatusName: String = "",
    val serviceFee: Int = 0,
    val skuId: Int = 0,
    val skuName: String = "",
    val soldAmount: Int = 0,
    val startPrice: Number? = 0,
    val startPriceRange: Number? = 0,
    val status: Int = 0,
    val statusName: String = "",
    val settlementNode: Int = -1,
    val delaySettleReason: String? = null,
) : Parcelable
