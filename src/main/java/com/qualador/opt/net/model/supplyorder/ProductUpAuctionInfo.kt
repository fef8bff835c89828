/*
 * Read-only auction data for a product, where every field defaults to null, so callers must handle
 * any missing field.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import com.qualador.opt.net.model.confirmsale.OriginalAuctionWays

@Keep
data class ProductUpAuctionInfo(val productNo: String? = null,
                                val upAuctionPrice: Number? = null,
                                val referencePrice: Number? = null,
                                val auctionWayCode: Int? = null,
                                val originalAuctionWays: List<OriginalAuctionWays>? = null)
