/*
 * Wraps each RelaunchInquiryApi call in flowOfResult, so the view model gets a Flow of Result it
 * can map and turn into LiveData.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import com.qualador.opt.net.net.flowOfResult

class RelaunchInquiryRepo(private val relaunchInquiryApi: RelaunchInquiryApi) {

    fun getProductInfoByPPV(inquiryQuickQueryReqData: InquiryQuickQueryReqData) = flowOfResult {
        relaunchInquiryApi.getProductInfoByPPV(inquiryQuickQueryReqData)
    }

    fun getQuickInquiryPath(integer: Int?) = flowOfResult {
        relaunchInquiryApi.getQuickInquiryPath(integer)
    }

    /**
     * Builds the request body from the three arguments, so both id lists are always sent non-null.
     */
    fun republishDraft(itemNo: String, levelPpvIds: List<Int>, skuPpvIds: List<Int>) = flowOfResult {
        relaunchInquiryApi.republishDraft(
            RepublishDraftReqData(
                itemNo = itemNo,
                levelPpvIds = levelPpvIds,
                skuPpvIds = skuPpvIds
            )
        )
    }
}
