/*
 * Helpers that dispatch an HttpResult to the callback that matches its case. The error, loading
 * and success variants each run one callback and return the same result, so they can be chained.
 */
@file:JvmName("HttpResultKt")

package com.qualador.opt.http_client.model

fun <T> HttpResult<T>.process(
    onLoading: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    successBlock: (T) -> Unit
) {
    // Exhaustive over the three cases. The Loading and Error callbacks are optional and are
    // skipped when null.
    when (this) {
        is Loading -> onLoading?.invoke()
        is Error -> onError?.invoke(this.error)
        is Success -> successBlock(this.data)
    }

}

fun <T> HttpResult<T>.error(block: (Throwable) -> Unit): HttpResult<T> {
    this.process(onError = block) {}
    return this
}

fun <T> HttpResult<T>.loading(block: () -> Unit): HttpResult<T> {
    this.process(onLoading = block, onError = null) {}
    return this
}

fun <T> HttpResult<T>.success(block: (T) -> Unit): HttpResult<T> {
    this.process(successBlock = block)
    return this
}
