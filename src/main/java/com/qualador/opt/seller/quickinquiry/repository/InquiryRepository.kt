/*
 * Forwards each quick-inquiry, draft and quote-profit request to the injected InquiryApiService in
 * a single call. Apart from getInstantlyPrice, which builds its request body from two strings, no
 * request is changed on the way. Suspend functions go through compatFlowResult and return a Result
 * holding a nullable payload. The other functions go through flowOfResult and return a Flow of
 * Result that still wraps the whole BaseResponse envelope. The service reference is the only
 * state, it is shared by every method, and this class enforces no call order.
 */
package com.qualador.opt.seller.quickinquiry.repository

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.p.accurategrading.draft.NCreateDraftReq
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.seller.quickinquiry.data.DeleteFavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.EnablePath
import com.qualador.opt.seller.quickinquiry.data.FavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.FavoriteRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryApiService
import com.qualador.opt.seller.quickinquiry.data.InquiryCreateByPpvRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryInstantlyPrice
import com.qualador.opt.seller.quickinquiry.data.InquiryInstantlyPriceReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryListSearchReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryListSearchRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickModelRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickTemplateReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickTemplateRespData
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigurSet
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigureItem
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitModel
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no cache or mutable fields, so repeated calls always reach apiService again.
 */
class InquiryRepository(
    private val apiService: InquiryApiService
) {
    /**
     * The payload type is nullable, so a successful Result may still carry null and callers must
     * check for it.
     */
    suspend fun addInquiryQuick(data: FavoriteReqData): Result<FavoriteRespData?> {
        return compatFlowResult {
            apiService.addInquiryQuick(data)
        }
    }

    /**
     * The Boolean inside the Result is nullable as well, so null is possible even on success.
     */
    suspend fun deleteInquiryQuick(data: DeleteFavoriteReqData): Result<Boolean?> {
        return compatFlowResult {
            apiService.deleteInquiryQuick(data)
        }
    }

    /**
     * The search request is passed unchanged, so any paging or filter values it carries are
     * decided by the caller.
     */
    suspend fun getInquiryList(data: InquiryListSearchReqData): Result<InquiryListSearchRespData?> {
        return compatFlowResult {
            apiService.getInquiryList(data)
        }
    }
    /**
     * Both ids are nullable and are forwarded as they are; this code does not decide what a null
     * id means.
     */
    fun getQuickInquiry(frequentId: Long?, productId: Int?): Flow<Result<BaseResponse<InquiryQuickModelRespData>>> = flowOfResult {
        apiService.getQuickInquiry(frequentId, productId)
    }

    /**
     * Callers receive the BaseResponse envelope around the path list and must unwrap it
     * themselves.
     */
    fun getQuickInquiryPath(productId: Int?): Flow<Result<BaseResponse<List<EnablePath>>>> = flowOfResult {
        apiService.getQuickInquiryPath(productId)
    }


    /**
     * 通过PPV查询商品的热门模板
     */
    fun getPopularPPVTemplate(inquiryQuickTemplateReqData: InquiryQuickTemplateReqData): Flow<Result<BaseResponse<InquiryQuickTemplateRespData>>> = flowOfResult {
        // The named argument body binds to the service parameter of that name.
        apiService.getPopularPPVTemplate(body = inquiryQuickTemplateReqData)
    }

    /**
     * 通过PPV得到商品信息
     */
    fun getProductInfoByPPV2(inquiryQuickQueryReqData: InquiryQuickQueryReqData): Flow<Result<BaseResponse<InquiryQuickQueryRespData>>> = flowOfResult {
        // This method is named getProductInfoByPPV2 but calls getProductInfoByPPV on the service.
        apiService.getProductInfoByPPV(body = inquiryQuickQueryReqData)
    }

    fun createDrafts(req: NCreateDraftReq): Flow<Result<BaseResponse<String>>> = flowOfResult {
        apiService.createDrafts(req)
    }

    fun saveSkuProperty(draftId: String, req: NSaveSkuPropertyReq): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        apiService.saveSkuProperty(draftId,req)
    }
    fun flowCreateInspectionByPpv(inquiryQuickQueryReqData: InquiryQuickQueryReqData): Flow<Result<BaseResponse<InquiryCreateByPpvRespData>>> = flowOfResult {
        // It takes the same InquiryQuickQueryReqData type as getProductInfoByPPV2, so one request
        // object can be used for both calls.
        apiService.createInspectionByPpv(request = inquiryQuickQueryReqData)
    }
    /**
     * 换货秒出价
     */
    fun getInstantlyPrice(inquiryKey: String, itemCode: String): Flow<Result<BaseResponse<InquiryInstantlyPrice>>> = flowOfResult {
        // The request is built inside the flow block; for example, inquiryKey "k" and itemCode "c"
        // become InquiryInstantlyPriceReqData(inquiryKey = "k", itemCode = "c").
        val data = InquiryInstantlyPriceReqData(inquiryKey = inquiryKey, itemCode = itemCode)
        apiService.getInstantlyPrice(request = data)
    }
    /**
     * The level list is nullable inside the Result, so an empty list and null must be handled
     * separately.
     */
    suspend fun getLevel(): Result<List<String>?> {
        return  compatFlowResult {
            apiService.getLevel()
        }
    }

    fun getQuoteProfitConfigure(type: Int): Flow<Result<BaseResponse<List<QuoteProfitConfigureItem>>>> = flowOfResult {
        apiService.getQuoteProfitConfigure(type = type)
    }

    /**
     * The map named type is sent as the request body without any check of its keys or values here.
     */
    fun switchProfitConfigure(type: Map<String, Any>): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        apiService.switchQuoteProfit(request = type)
    }

    /**
     * The price is forwarded as an Int with no range check.
     */
    fun calculateQuoteProfit(price: Int): Flow<Result<BaseResponse<QuoteProfitModel>>> = flowOfResult {
        apiService.calculateQuoteProfit(price = price)
    }
    fun updateQuoteProfitConfigure(quoteProfits:QuoteProfitConfigurSet): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        apiService.updateQuoteProfitConfigure(request = quoteProfits)
    }

}
