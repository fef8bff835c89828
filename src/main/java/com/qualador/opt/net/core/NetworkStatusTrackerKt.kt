/*
 * Adds a map overload on a flow of NetworkStatus that runs one of two suspend callbacks for each
 * emitted status and emits the callback's result.
 */
package com.qualador.opt.net.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

inline fun <Result> Flow<NetworkStatus>.map(
    crossinline onUnavailable: suspend () -> Result,
    crossinline onAvailable: suspend () -> Result
): Flow<Result> = map { networkStatus ->
    when (networkStatus) {
        NetworkStatus.Unavailable -> onUnavailable()
        NetworkStatus.Available -> onAvailable()
    }
}
