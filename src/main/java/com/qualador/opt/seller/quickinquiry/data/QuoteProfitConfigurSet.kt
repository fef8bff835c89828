/*
 * Groups QuoteProfitConfigureItem entries into one mutable list.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

/**
 * quoteProfits has no default, so every construction must supply it.
 */
@Keep
data class QuoteProfitConfigurSet(
    val quoteProfits: MutableList<QuoteProfitConfigureItem>
)
