/*
 * Exposes the merchant entry detail request as a Flow of Result by wrapping the suspend API call
 * in flowOfResult. Each call returns a new Flow.
 */
package com.qualador.opt.optpublic.deeplink.model

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class MerchantDetailRepository(private val merchantDetailApi: MerchantDetailApi) {
    fun getMerchantEntryDetail(): Flow<Result<BaseResponse<MerchantDetailModel>>> {
        return flowOfResult { merchantDetailApi.getMerchantEntryDetail() }
    }
}
