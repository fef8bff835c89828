/*
 * Expanded bid list request in which productId, status and pageSize are fixed, while the page
 * index and filters stay mutable; @Keep preserves its field names through code shrinking.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidExpandListReq(
    val productId: Int,
    val status: Int,
    var pageIndex: Int = 0,
    val pageSize: Int = 20,
    var skuId: Int? = null,
    var levelId: Int? = null,
    var adviseId: Int? = null,
    var ppnApis: List<PpnId>? = null,
    var updateDtStart: Long? = null,
    var updateDtEnd: Long? = null
) {
    /**
     * Returns to page 0 and nulls every filter, leaving the val fields untouched.
     */
    fun reset() {
        pageIndex = 0
        skuId = null
        levelId = null
        adviseId = null
        ppnApis = null
        updateDtStart = null
        updateDtEnd = null
    }
}
