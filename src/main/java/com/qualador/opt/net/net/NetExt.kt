/*
 * Turns Retrofit calls into flows of Result that run on the IO dispatcher. getResult either
 * returns the body as a success or throws WafException, ApiException, HttpException or
 * IllegalStateException. Both flow builders wrap it in three retry stages: up to three network
 * retries with a one-second pause, then WAF and error-code retries when the ApiInterceptor
 * interceptors allow them. Any remaining failure is emitted as Result.error.
 */
package com.qualador.opt.net.net

import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.exceptions.HttpException
import com.qualador.opt.net.exceptions.WafException
import com.qualador.opt.net.interceptor.ApiInterceptor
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
import kotlinx.coroutines.flow.retry
import retrofit2.Response

/**
 * 处理一个业务请求, 网络异常、WAF 校验失败和业务错误码按拦截器规则重试, 最终错误以 Result.error 发出
 */
fun <A, T : BaseResponse<A>> flowOfResult(
    apiCaller: suspend () -> Response<T>
): Flow<Result<T>> {
    return flow {
        // Each retry below re-collects everything upstream, so a WAF or code retry restarts this
        // call with a fresh budget of three network retries.
        emit(getResult(apiCaller))
    }.retry(3) { cause ->
        val retry = cause.isNetworkException()
        if (retry) {
            delay(1000)
        }
        retry
    }.retry(1) { cause ->
        cause is WafException && (ApiInterceptor.wafFailInterceptor?.needRetry(cause) ?: false)
    }.retry(3) { cause ->
        cause is ApiException && ApiInterceptor.codeFailInterceptor?.needRetry(cause) ?: false
    }.catch { e -> emit(Result.error(e)) }
        .flowOn(Dispatchers.IO)
}

/**
 * 处理一个业务请求, 同时将数据缓存
 */
fun <A, T : BaseResponse<A>> flowOfResultByCache(
    loadOperation: suspend () -> T?,
    apiCaller: suspend () -> Response<T>,
    saveOperation: suspend (T) -> Unit
): Flow<Result<T>> {
    return flow {
        // The cached value, if any, is emitted before the network result, and a retry reruns this
        // block, so it can be emitted more than once.
        loadOperation()?.also { data ->
            emit(Result.success(data))
        }

        getResult(apiCaller).also { result ->
            emit(result)
            if (result is Result.Success) {
                saveOperation(result.data)
            }
        }
    }.retry(3) { cause ->
        val retry = cause.isNetworkException()
        if (retry) {
            delay(1000)
        }
        retry
    }.retry(1) { cause ->
        cause is WafException && (ApiInterceptor.wafFailInterceptor?.needRetry(cause) ?: false)
    }.retry(3) { cause ->
        cause is ApiException && (ApiInterceptor.codeFailInterceptor?.needRetry(cause) ?: false)
    }.catch { it -> emit(Result.error(it)) }
        .flowOn(Dispatchers.IO)
}

/**
 * 请求结果过滤，请求成功则返回请求结果，请求失败则抛出异常
 */
suspend fun <T : Any> getResult(caller: suspend () -> Response<T>): Result<T> {
    val response = caller()
    return if (response.isSuccessful) {
        val body = response.body()
        if (body is BaseResponse<*>) {
            if (body.isWafError()) {
                throw WafException("验证失败")
            }
            // A body that is neither successful nor marked as an extension becomes an ApiException
            // carrying the raw OkHttp request.
            if (!body.isSuccessful() && !body.isExtension()) {
                throw ApiException(body.code, body.resultMessage).apply {
                    request = response.raw().request
                }
            }
        }
        // A null body throws IllegalStateException through error(), which none of the retries
        // match, so callers receive it as Result.error.
        body?.run { Result.success(this) } ?: kotlin.run { error("服务器开小差了") }
    } else {
        // The error body is read as text for the exception message, with a fixed message used when
        // there is no error body.
        val errorMsg = response.errorBody()?.string() ?: "服务器开小差了"
        throw HttpException(response.code(), errorMsg)
    }
}

/**
 * 网络异常
 */
fun Throwable.isNetworkException() =
    this is SocketTimeoutException
            || this is IOException
            || this is SocketException
            || this is UnknownHostException
            || this is ConnectException
            || this is InterruptedException
