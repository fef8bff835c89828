/*
 * Extensions that run a callback on a Result of BaseResponse and return the receiver unchanged so
 * calls can be chained, and that map a Flow of list responses into a Flow of plain lists.
 */
package com.qualador.opt.net.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

inline fun <reified T> Result<out BaseResponse<T>>.onSuccess(action: (BaseResponse<T>) -> Unit): Result<BaseResponse<T>> {
    if (this is Result.Success) {
        action(data)
    }
    return this
}

inline fun <reified T> Result<out BaseResponse<T>>.onError(action: (Result.Error) -> Unit): Result<BaseResponse<T>> {
    if (this is Result.Error) {
        action(this)
    }
    return this
}

inline fun <reified T, reified R> Flow<Result<BaseResponse<List<T>>>>.listMapper(crossinline transform: (T) -> R): Flow<Result<List<R>>> {
    return this.map {
        // A Success whose inner data is null becomes an empty list, and an Error passes through as
        // is.
        when (it) {
            is Result.Success -> Result.success(
                it.data.data?.map(transform) ?: emptyList()
            )
            is Result.Error -> it
            // Loading throws here, so the upstream flow must emit only Success or Error.
            Result.Loading -> throw IllegalStateException("不存在的状态")
        }
    }
}
