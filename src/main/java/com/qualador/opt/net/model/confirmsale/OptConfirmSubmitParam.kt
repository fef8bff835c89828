/*
 * Carries a sale confirmation: the scene, the product number, two prices and optional auction
 * settings.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

/**
 * Both boolean flags default to false, and the list of original auction ways defaults to null.
 */
@Keep
data class OptConfirmSubmitParam(
  val scene: Int,
  val productNo: String,
  val referencePrice: Number,
  val auctionPrice: Number,
  val auctionWayCode: Int? = null,
  val couponNo: String? = null,
  val isAppointmentOperator: Boolean = false,
  val onlyFixPriceSale: Boolean = false,
  val originalAuctionWays: List<OriginalAuctionWays>? = null,
)
