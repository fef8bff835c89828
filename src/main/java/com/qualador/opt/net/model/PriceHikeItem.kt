/*
 * Holds one product's price rise: its id and name, a nullable percent, and price and level text.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class PriceHikeItem(
        val hikePercent: Number? = 0,
        val productId: Int = 0,
        val productName: String? = "",
        val priceDesc: String? = "",
        val levelDesc: String? = ""
)
