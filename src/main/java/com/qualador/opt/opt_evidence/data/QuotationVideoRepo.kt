/*
 * Gives six video lookups, keyed by order, package, product, item, return order or IMEI. Each
 * passes its one key straight to the matching QuotationVideoApi call inside a flowOfResult block.
 */
package com.qualador.opt.opt_evidence.data

import com.qualador.opt.net.net.flowOfResult

class QuotationVideoRepo(private val quotationApi: QuotationVideoApi) {
    /**
     * The API call sits inside the lambda, so it runs only when flowOfResult invokes the block,
     * not when this method returns.
     */
    fun getOrderVideoList(orderNo: String) = flowOfResult {
        quotationApi.getOrderVideoList(orderNo)
    }

    fun getPackageVideoList(expressId: String) = flowOfResult {
        quotationApi.getPackageVideoList(expressId)
    }

    fun getProductVideoList(productNo: String) = flowOfResult {
        quotationApi.getProductVideoList(productNo)
    }

    fun getPopVideoList(itemNo: String) = flowOfResult {
        quotationApi.getPopVideoList(itemNo)
    }

    fun getReturnOrderVideoList(returnOrderNo: String) = flowOfResult {
        quotationApi.getReturnOrderVideoList(returnOrderNo)
    }

    fun getVideoListByImei(imei: String) = flowOfResult {
        quotationApi.getVideoListByImei(imei)
    }
}
