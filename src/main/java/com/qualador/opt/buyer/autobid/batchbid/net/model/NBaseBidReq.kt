/*
 * Holds mutable, nullable bid filters; reset nulls all five so one instance can serve a fresh
 * query.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

open class NBaseBidReq(
    var adviseCode: Int? = null,
    var levelNames: List<String>? = null,
    var ppnApis: List<PpnId>? = null,
    var updateDtStart: Long? = null,
    var updateDtEnd: Long? = null
) {
    open fun reset() {
        adviseCode = null
        levelNames = null
        ppnApis = null
        updateDtStart = null
        updateDtEnd = null
    }
}
