package com.qualador.opt.afl

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import java.io.IOException

/**
 * Forwards calls straight to AflHomeApi without caching or unwrapping the responses.
 * checkPendingCount gives null when the request fails on the network.
 */
class AflHomeRepository (private val homeApi: AflHomeApi) {

    //检测是否有进行订单
    suspend fun checkPendingCount(): Response<BaseResponse<Int>>? {
        return try {
            homeApi.checkPendingCount()
        } catch (e: IOException) {
            null
        }
    }

    suspend fun getCancelFineForOrder(code: String): Response<BaseResponse<String>> {
        return homeApi.getCancelFineForOrder(code)
    }

}
