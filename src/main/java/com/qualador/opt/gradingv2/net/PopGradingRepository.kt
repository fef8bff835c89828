/*
 * Supplies the Pop variants of the grading repository calls: each method hands flowOfResult a
 * block that calls one PickInfoApi endpoint and returns the resulting Flow. Two methods first read
 * the merchant's inquiry channel from OptUserService, obtained through ServiceManager, and send it
 * with their request.
 */
package com.qualador.opt.gradingv2.net

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.p.accurategrading.model.AccurateExclusiveResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataReq
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.net.PickInfoApi
import com.qualador.opt.p.accurategrading.net.PickInfoReq
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.flow.Flow

class PopGradingRepository(
    private val pickInfoApi: PickInfoApi
) : GradingRepository(pickInfoApi) {
    override fun createByPpv(req: AccurateGradingResultDataReq): Flow<Result<BaseResponse<AccurateGradingResultDataResp>>> {
        // The channel is written into the caller's req object before the flow is built, so the
        // caller's instance keeps this value afterwards.
        req.inquiryChannel = ServiceManager.getService(OptUserService::class.java).merchantProperties.getInquiryChannel()
        return flowOfResult {
            pickInfoApi.getAccurateGradingResultDataPop(req)
        }
    }

    override fun getAccurateGradingData(productId: Int): Flow<Result<BaseResponse<List<AccurateGradingResp>>>> {
        // The channel is read when the method is called, outside the flowOfResult block, and the
        // block passes this captured value along with productId.
        val inquiryChannel = ServiceManager.getService(OptUserService::class.java).merchantProperties.getInquiryChannel()
        return flowOfResult {
            pickInfoApi.getAccurateGradingDataPop(productId, inquiryChannel)
        }
    }

    override fun check(req: PickInfoReq): Flow<Result<BaseResponse<Any>>> {
        return flowOfResult {
            pickInfoApi.checkPop(req)
        }
    }

    /**
     * Unlike the other overrides, deleting and saving drafts call deleteDrafts and
     * saveSkuProperty, whose names carry no Pop suffix.
     */
    override fun deleteDraft(draftId: String): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            pickInfoApi.deleteDrafts(draftId)
        }
    }

    override fun getMutuallyExclusive(productId: Int): Flow<Result<BaseResponse<List<AccurateExclusiveResp>>>> {
        return flowOfResult {
            pickInfoApi.getAccurateGradingMutuallyExclusivePop(productId)
        }
    }

    override fun saveSkuToDraft(
        draftId: String,
        req: NSaveSkuPropertyReq
    ): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            // The draftId and the property request are passed to the API unchanged.
            pickInfoApi.saveSkuProperty(draftId, req)
        }
    }
}
