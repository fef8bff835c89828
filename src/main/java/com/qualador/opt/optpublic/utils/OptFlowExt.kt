/*
 * Maps only the data of successful Result emissions in a flow and passes errors through unchanged;
 * a Loading emission makes the flow throw IllegalStateException.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

inline fun <T, R> Flow<Result<T>>.mapResultWhenSuccess(crossinline transform: suspend (value: T) -> R): Flow<Result<R>> = map {
    when (it) {
        Result.Loading -> error("")
        is Result.Error -> it
        is Result.Success -> Result.Success(transform(it.data))
    }
}
