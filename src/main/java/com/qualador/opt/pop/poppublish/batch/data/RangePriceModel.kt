/*
 * Pairs a SKU id with a start price, and @Keep stops shrinking from removing or renaming it.
 */
package com.qualador.opt.pop.poppublish.batch.data

import androidx.annotation.Keep

@Keep
data class RangePriceModel(val skuId: Int, val startPrice: Int)
