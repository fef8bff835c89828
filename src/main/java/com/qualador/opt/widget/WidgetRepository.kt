/*
 * Exposes the merchant summary API call as a Flow of Result by handing the Retrofit call to
 * flowOfResult.
 */
package com.qualador.opt.widget

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class WidgetRepository(private val apiService: WidgetApiService) {

    fun getMerchantSummary(model:MerchantSummaryReq): Flow<Result<BaseResponse<MerchantSummaryModel>>> =  flowOfResult {
        // The request model is forwarded to the service unchanged.
        apiService.getMerchantSummary(model)
    }
}
