/*
 * Overwrites the sku levels and goods codes of the request it was built with, changing that shared
 * request in place.
 */
package com.qualador.opt.buyer.autobid.batchbid

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBaseBidOperateReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.SkuLevels

internal class BatchBidManageFragmentResetInitialAction(
    private val req: NBaseBidOperateReq
) : (List<SkuLevels>, List<String>) -> Unit {

    override fun invoke(skuLevels: List<SkuLevels>, goodsCodes: List<String>) {
        req.skuLevels = skuLevels
        req.goodsCodes = goodsCodes
    }

}
