/*
 * Wraps each AflCategoryFilterApi call in flowOfResult. getAflSKU sends prioritySupply as 0 when
 * the caller gives no value.
 */
package com.qualador.opt.afl.filter.category

import com.qualador.opt.net.net.flowOfResult

class AflCategoryFilterRepo(val api: AflCategoryFilterApi) {
    //优先供货标识
    fun getAflSKU(prioritySupply: Int = 0) =
        flowOfResult { api.getAflSKU(prioritySupply) }

    fun priceSkuQuerySkus() =
        flowOfResult { api.priceSkuQuerySkus() }
}
