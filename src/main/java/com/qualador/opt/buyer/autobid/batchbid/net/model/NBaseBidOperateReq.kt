/*
 * Adds sku level and goods code filters to NBaseBidReq; reset clears them along with the inherited
 * filters.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

open class NBaseBidOperateReq(
    var skuLevels: List<SkuLevels>? = null,
    var goodsCodes: List<String>? = null
) : NBaseBidReq() {
    override fun reset() {
        super.reset()
        skuLevels = null
        goodsCodes = null
    }
}
