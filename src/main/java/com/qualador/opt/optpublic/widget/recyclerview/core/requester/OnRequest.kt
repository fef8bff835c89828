/*
 * Turns a flow of Result values into a flow of Result lists for list requesters. Successes pass
 * through the caller's mapping block, errors go to the optional callback and are re-emitted, and
 * any other Result variant emits nothing.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.requester

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun <T, R> Flow<Result<T>>.emitResult(
    noinline error: ((Result.Error) -> Unit)? = null,
    crossinline block: (Result.Success<T>) -> Result.Success<List<R>>
): Flow<Result<List<R>>> = flow {
    collect {
        when (it) {
            is Result.Success -> {
                emit(block(it))
            }
            is Result.Error -> {
                // The callback runs before the error is emitted, so its side effects happen before
                // downstream collectors see the failure.
                error?.invoke(it)
                emit(it)
            }
            else -> {}
        }
    }
}

/**
 * Same flow as emitResult, for upstreams whose success payload is a BaseResponse.
 */
inline fun <T, R> Flow<Result<BaseResponse<T>>>.emitResultWithResponse(
    noinline error: ((Result.Error) -> Unit)? = null,
    crossinline block: (Result.Success<BaseResponse<T>>) -> Result.Success<List<R>>
): Flow<Result<List<R>>> = flow {
    collect {
        when (it) {
            is Result.Success -> {
                emit(block(it))
            }
            is Result.Error -> {
                error?.invoke(it)
                emit(it)
            }
            else -> {}
        }
    }
}
