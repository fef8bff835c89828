/*
 * Defines shared data access for the grading flow, where each method exposes a PickInfoApi call as
 * a Flow of Result-wrapped BaseResponse, mostly through flowOfResult. Subclasses supply the
 * variant-specific grading, mutual-exclusion, check and PPV-result calls. Draft creation and
 * lookup, enable paths, high re-rate and update-info queries are common to all subclasses.
 * initGrading delegates to InitGradingData instead of making one call, and draft deletion and SKU
 * saving only return an error unless a subclass overrides them.
 */
package com.qualador.opt.gradingv2.net

import com.qualador.opt.net.model.pop.CreateDraftReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.p.accurategrading.draft.HighReRateResp
import com.qualador.opt.p.accurategrading.draft.InquiryUpdatePropertyResp
import com.qualador.opt.p.accurategrading.draft.NDraftDetailModel
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.p.accurategrading.model.AccurateExclusiveResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataReq
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.model.EnablePath
import com.qualador.opt.p.accurategrading.net.PickInfoApi
import com.qualador.opt.p.accurategrading.net.PickInfoReq
import com.qualador.opt.gradingv2.viewmodel.InitGradingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

abstract class GradingRepository(
    private val pickInfoApi: PickInfoApi,
) {
    abstract fun getAccurateGradingData(productId: Int): Flow<Result<BaseResponse<List<AccurateGradingResp>>>>

    abstract fun getMutuallyExclusive(productId: Int): Flow<Result<BaseResponse<List<AccurateExclusiveResp>>>>

    /**
     * 准备分级数据：互斥数据和分级数据，见 [InitGradingData]
     */
    fun initGrading(productId: Int): Flow<Result<BaseResponse<List<AccurateGradingResp>>>> =
        flow { with(InitGradingData(productId)) { load() } }

    /**
     * A null productId is passed through to the API unchanged.
     */
    fun getEnablePaths(productId: Int?): Flow<Result<BaseResponse<List<EnablePath>>>> =
        flowOfResult { pickInfoApi.getEnablePaths(productId) }

    fun createPopDraft(req: CreateDraftReq): Flow<Result<BaseResponse<String>>> =
        flowOfResult { pickInfoApi.createDraftV2(req) }

    /**
     * By default this emits one error Result with code -1 and an empty message, without any
     * network call, so a subclass must override it to delete anything.
     */
    open fun deleteDraft(draftId: String): Flow<Result<BaseResponse<Boolean>>> =
        flowOf(Result.error(-1, ""))

    /**
     * Has the same default as deleteDraft: one -1 error result and no request.
     */
    open fun saveSkuToDraft(
        draftId: String,
        req: NSaveSkuPropertyReq
    ): Flow<Result<BaseResponse<Boolean>>> =
        flowOf(Result.error(-1, ""))

    abstract fun check(req: PickInfoReq): Flow<Result<BaseResponse<Any>>>

    fun getDraftById(id: String): Flow<Result<BaseResponse<NDraftDetailModel>>> =         //草稿详情
        flowOfResult {
            // The lookup is always made with a fixed false flag and the NORMAL inquiry-source
            // value.
            pickInfoApi.getDraftById(id, false, SensorInquiryFrom.NORMAL.value)
        }

    abstract fun createByPpv(req: AccurateGradingResultDataReq): Flow<Result<BaseResponse<AccurateGradingResultDataResp>>>


    /**
     * ppv查询历史
     */
    fun getHighReRate(productId :Int): Flow<Result<BaseResponse<HighReRateResp>>> {
        return flowOfResult {
            pickInfoApi.getHighReRatePpvIds(productId)
        }
    }

    /**
     * 查询历史报告更新信
     */
    fun getUpdateInfo(productId: Int): Flow<Result<BaseResponse<List<InquiryUpdatePropertyResp>>>> {
        return flowOfResult {
            pickInfoApi.getUpdateInfo(productId)
        }
    }

}
