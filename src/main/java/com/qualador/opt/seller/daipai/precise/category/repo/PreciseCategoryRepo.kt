/*
 * Wraps the category API's risk-detection call in flowOfResult, so callers collect a Flow of
 * Result-wrapped responses built from the given request map instead of calling the API directly.
 */
package com.qualador.opt.seller.daipai.precise.category.repo

import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import kotlinx.coroutines.flow.Flow

class PreciseCategoryRepo(val api: PreciseCategoryApi) {

    fun riskDetect(map: Map<String, Any>): Flow<Result<BaseResponse<DetectModelRep>>> =
        flowOfResult { api.riskDetect(map) }

}
