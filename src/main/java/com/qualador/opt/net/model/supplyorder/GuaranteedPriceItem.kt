/*
 * Pairs a guaranteed count, which defaults to zero, with an optional remark.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class GuaranteedPriceItem(
        val guaranteedCount: Int = 0,
        val remark: String? = null
)
