/*
 * Holds one product row as mutable fields with defaults and exposes it through
 * IOrderSelectDocument, turning the integer status into a PopProductStatus and falling back to
 * blank text or ALL when fields are null or unmatched.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class PopProductDocument(
    var itemNo: String? = "",
    var skuId: Int = 0,
    var skuName: String? = "",
    var levelId: Int = 0,
    var levelName: String? = "",
    var productId: Int = 0,
    var productName: String? = "",
    var imei: String? = "",
    var statusName:String? ="",
    var status: Int = 0,
    var picture: String? = "",
    var fixedPrice: Double? = null,
    var startPrice: Double? = null,
    var soldAmount: Double? = null,
    var soldMethodName:String = "",
    var serviceFee: Double? = null,
    var isConfirming: Boolean = false,
    var prompt: String? = "",
    var returnNoteId: Int = 0,
    var returnStatusName: String? = "",
    var pageView: Int = 0,
    var settledAmount: Double? = null,
    var isBatch :Boolean? = false,
    var itemBatchId: Long? = null,
    var batchPromopt: String? = "",
    var isUnSaleThree: Boolean = false,
    var isPriceRise: Boolean = false,
    var creditFee: BigDecimal? = null,
    var returnPenalty: BigDecimal? = null
) : IOrderSelectDocument<PopProductStatus> {
    /**
     * Recomputed on every read by a linear scan of values(); any code that no constant carries
     * resolves to ALL instead of failing.
     */
    override val statusEnum: PopProductStatus get() {
        return PopProductStatus.values().find {
            it.statusCode == status
        } ?: PopProductStatus.ALL
    }
    /**
     * A null itemNo becomes an empty string.
     */
    override val documentNo: String get() = itemNo ?: ""

    /**
     * Returns the raw code even when statusEnum has fallen back to ALL.
     */
    override val serverStatusCode: Int get() = status

    /**
     * Only null falls back to ALL's name; an empty statusName is returned as it is.
     */
    override val serverStatusName: String get() = statusName ?: PopProductStatus.ALL.statusName
}
