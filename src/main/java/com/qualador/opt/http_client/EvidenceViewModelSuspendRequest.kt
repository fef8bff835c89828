/*
 * Runs a suspend Retrofit request on the IO dispatcher, turns its response into an HttpResult
 * through getResult and delivers it to onResult on the Main dispatcher; any exception, including
 * one thrown by onResult, becomes an Error result.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.model.Error
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_server.service.model.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun suspendRequest(
    apiRequest: suspend () -> Response<BaseApiResponse<Any>>,
    onResult: (HttpResult<Any>) -> Unit
) {
    try {
        // IO线程发起HTTP请求
        withContext(Dispatchers.IO) {
            val result: HttpResult<Any> = getResult(apiRequest())
            // Main Thread 处理UI更新
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // This fallback call runs in the caller's context, not on Main.
        onResult(Error(e))
    }
}
