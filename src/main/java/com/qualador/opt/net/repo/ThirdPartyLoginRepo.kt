/*
 * Exposes three SJApi calls as Flows of Result-wrapped BaseResponse values, each method passing
 * its API call to flowOfResult as a lambda and returning the Flow that helper builds.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.sjapi.BusinessAddressModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SJApi
import kotlinx.coroutines.flow.Flow

class ThirdPartyLoginRepo constructor(val sjApi: SJApi) {

    fun getAliPayAuthInfo(): Flow<Result<BaseResponse<String>>> {
        return flowOfResult { sjApi.getAliPayAuthInfo() }
    }


    /**
     * Backed by getBusinessAddress on SJApi, so the response body is a BusinessAddressModel.
     */
    fun getBusinessScope(): Flow<Result<BaseResponse<BusinessAddressModel>>> {
        return flowOfResult { sjApi.getBusinessAddress() }
    }

    fun thirdPartyGetCaptcha(mobile: String): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult { sjApi.thirdPartyGetCaptcha(mobile) }
    }
}
