/*
 * Wraps the merchant-entry detail call in flowOfResult, giving a Flow of Result that
 * MerchantDetailViewModel turns into LiveData.
 */
package com.qualador.opt.optpublic.userinfo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class MerchantDetailRepository(
    private val merchantDetailApi: MerchantDetailApi
){
    /**
     * 获取向商家入驻申请信息
     */
    fun getMerchantEntryDetail(): Flow<Result<BaseResponse<MerchantDetailModel>>> = flowOfResult {
        merchantDetailApi.getMerchantEntryDetail()
    }


}
