/*
 * Holds platform price-recommendation counts, plus an optional guaranteed-price item that defaults
 * to null.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class or its fields.
 */
@Keep
data class PlatformRecommendPriceInfo(
    val saleFasterPriceCount: Int = 0,
    val saleHigherPriceCount: Int = 0,
    val todayReferencePriceCount: Int = 0,
    val todaySaleCount: Int = 0,
    val guaranteedItemVO: GuaranteedPriceItem? = null
)
