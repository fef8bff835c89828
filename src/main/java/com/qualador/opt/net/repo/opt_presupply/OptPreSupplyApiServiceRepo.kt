/*
 * Wraps the single three-step inspection tracking call of OptPreSupplyApiService: the request
 * object is passed straight to the api inside a flowOfResult lambda, and callers collect the
 * returned Flow for a Boolean response.
 */
package com.qualador.opt.net.repo.opt_presupply

import com.qualador.opt.net.model.opt_presupply.InquiryOf3StepTrackingReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.OptPreSupplyApiService
import kotlinx.coroutines.flow.Flow

class OptPreSupplyApiServiceRepo(private val api: OptPreSupplyApiService) {

    fun trackThreeStepInspection(req: InquiryOf3StepTrackingReq): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult { api.trackThreeStepInspection(req) }
    }

}
