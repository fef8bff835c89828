/*
 * Turns Retrofit responses wrapped in BaseApiResponse into HttpResult values delivered as cold
 * flows. Both builders run requests on Dispatchers.IO and emit Loading first. Each response then
 * passes through getResult, and thrown exceptions become Error instead of failing the collector.
 */
package com.qualador.opt.http_client

import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.error.HttpErrorCode
import com.qualador.opt.http_client.error.HttpRequestException
import com.qualador.opt.http_client.model.Error
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.Loading
import com.qualador.opt.http_client.model.Success
import com.qualador.opt.http_server.service.model.BaseApiResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import retrofit2.Response

/**
 * description: Flow接口请求
 */
fun <T> getResult(resp: Response<BaseApiResponse<T>>): HttpResult<T> {
    // A 2xx with a successful body gives Success, a 2xx with a failing or null body gives
    // ApiException, and any other status gives HttpRequestException carrying the HTTP code.
    if (resp.isSuccessful) {
        return resp.body()?.run {
            if (isSuccess()) Success(data as T)
            else Error(ApiException(code, resultMessage))
        } ?: Error(ApiException(HttpErrorCode.EMPTY_BODY.code, HttpErrorCode.EMPTY_BODY.message))
    } else {
        return Error(HttpRequestException(resp.code(), resp.message()))
    }
}

/**
 * The socket, host and connect exceptions all extend IOException, so only InterruptedException
 * adds a case beyond the IOException test.
 */
fun Throwable.isNetworkException() =
    this is SocketTimeoutException || this is IOException ||
            this is SocketException || this is UnknownHostException ||
            this is ConnectException || this is InterruptedException

fun <T> flowRequest(apiRequest: suspend () -> Response<BaseApiResponse<T>>): Flow<HttpResult<T>> =
        flow { emit(getResult(apiRequest.invoke())) }
                .onStart { emit(Loading) }
                .catch { emit(Error(it)) }
                .flowOn(Dispatchers.IO)

/**
 * 条件轮询Api
 */
fun <T> flowLoop(
    loopCondition: () -> Boolean = { true },
    heartbeatInterval: Long = 1000,
    apiRequest: suspend () -> Response<BaseApiResponse<T>>
): Flow<HttpResult<T>> =
    flow {
        while (true) {
            if (!loopCondition()) {
                emit(Error(DisconnectException()))
                return@flow
            } else {
                emit(getResult(apiRequest.invoke()))
            }
            // Waiting after each request makes the gap between calls one second plus request time
            // at the default 1000.
            delay(heartbeatInterval)
        }
    }.onStart {
        emit(Loading)
    }.retry(3) {
        it.isNetworkException()
    }.catch {
        emit(Error(it))
    }.flowOn(Dispatchers.IO)
