/*
 * Mutable pair of SKU id and level id, both defaulting to zero.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class SkuLevels(
  var skuId: Int = 0,
  var levelId: Int = 0
)
