/*
 * Carries an optional upAuctionPrice and a product type that defaults to ProductType.POP's value.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyorder.ProductType

@Keep
class ConfirmServiceFee(
    val upAuctionPrice: Number? = null,
    val productType: Int = ProductType.POP.value
)
