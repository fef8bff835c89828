/*
 * Bundles category, product type, product number and upAuctionPrice, with every field required.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class ConfirmServiceFeeReq(val categoryId: Int, val productType: Int, val productNo: String, val upAuctionPrice: Number)
