/*
 * Wraps the POP SKU check for one item number in flowOfResult, forwarding itemNo to
 * SupplierServiceApi unchanged.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierServiceApi

class SupplierServiceRepo(
    val supplierServiceApi: SupplierServiceApi
) {

    /**
     * 是否是POP SKU
     */
    fun isPopItem(itemNo: String) = flowOfResult {
        supplierServiceApi.isPopItem(itemNo)
    }

}
