/*
 * Supplies the variant-specific calls that GradingRepository leaves abstract by sending each one
 * to the Dp-suffixed endpoint of PickInfoApi. Each override wraps exactly one API call in
 * flowOfResult, so callers receive a Flow of Result around the BaseResponse. Drafts, enable paths
 * and history lookups are inherited unchanged from the base class.
 */
package com.qualador.opt.gradingv2.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.p.accurategrading.model.AccurateExclusiveResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataReq
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.net.PickInfoApi
import com.qualador.opt.p.accurategrading.net.PickInfoReq
import kotlinx.coroutines.flow.Flow

/**
 * The same api instance goes to the base class, so the inherited calls reach the same client.
 */
class DpGradingRepository(
    private val pickInfoApi: PickInfoApi
) : GradingRepository(pickInfoApi) {

    override fun getAccurateGradingData(productId: Int): Flow<Result<BaseResponse<List<AccurateGradingResp>>>> =
        flowOfResult { pickInfoApi.getAccurateGradingDataDp(productId) }

    override fun getMutuallyExclusive(productId: Int): Flow<Result<BaseResponse<List<AccurateExclusiveResp>>>> =
        flowOfResult { pickInfoApi.getAccurateGradingMutuallyExclusiveDp(productId) }

    override fun check(req: PickInfoReq): Flow<Result<BaseResponse<Any>>> =
        flowOfResult { pickInfoApi.checkDp(req) }

    /**
     * Creating by PPV goes through the Dp result-data endpoint, and the request and response types
     * pass through as they are.
     */
    override fun createByPpv(req: AccurateGradingResultDataReq): Flow<Result<BaseResponse<AccurateGradingResultDataResp>>> =
        flowOfResult { pickInfoApi.getAccurateGradingResultDataDp(req) }
}
