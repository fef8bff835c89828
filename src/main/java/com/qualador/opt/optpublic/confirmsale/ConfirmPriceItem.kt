/*
 * Price option for display, with pricingMin and pricingMax defaulting to 0.
 */
package com.qualador.opt.optpublic.confirmsale

data class ConfirmPriceItem(
    val auctionWayCode: Int,
    val text: CharSequence?,
    val auctionPrice: Number,
    val referencePrice: Number,
    val tag: String? = null,
    val serviceFeeText: CharSequence? = null,
    val pricingMin: Number = 0,
    val pricingMax: Number = 0,
    val limitPrompt: String? = null,
) {
    /**
     * Properties declared in the body are left out of equals, hashCode and copy.
     */
    var isChecked = false

    var disableText: String? = null
}
