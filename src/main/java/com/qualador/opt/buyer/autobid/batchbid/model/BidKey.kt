/*
 * Identifies a bid row by the pair of skuId and levelId.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

import androidx.annotation.Keep

@Keep
data class BidKey(val skuId: Int, val levelId: Int) {
    override fun equals(other: Any?): Boolean {
        return other is BidKey && other.skuId == skuId && other.levelId == levelId
    }

    override fun hashCode(): Int {
        // For example, skuId 3 and levelId 2 give 3 + (2 shl 1) = 7.
        return skuId + (levelId shl 1)
    }
}
