/*
 * Runs a Retrofit call through flowOfResult and returns its first Result, with a Success's
 * response unwrapped to its payload.
 */
package com.qualador.opt.net.net

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import retrofit2.Response

suspend fun <A, T : BaseResponse<A>> compatFlowResult(
    caller: suspend () -> Response<T>
): Result<A> {

    return flowOfResult { caller() }.map {
        // Errors pass through unchanged, and any other variant throws IllegalStateException.
        when (it) {

            is Result.Error -> it
            is Result.Success -> Result.Success(it.data.data)
            else -> throw IllegalStateException("")
        }
    }.first()
}
