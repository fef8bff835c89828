/*
 * Holds a batch publish request's settings as mutable fields, each defaulted, so an empty instance
 * can be filled in step by step.
 */
package com.qualador.opt.pop.poppublish.batch.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class or its fields.
 */
@Keep
data class BatchPublishReq(
    var batchCount: Int = 0,
    var bidWay: Int = 0,
    var firstStartPrice: Int? = null,
    var fixedPrice: Int = 0,
    var isBidding: Boolean = false,
    var isFixedSale: Boolean = false,
    var isOpenPrice: Boolean = false,
    var isSelfing: Int = 0,
    var isUnSaleThree: Boolean? = null,
    var referencePrice: Int = 0,
    var startPrice: Int = 0,
    var startPriceRange: Int? = null
)
