/*
 * Hands an HTTP result to the given callback unchanged, on the calling thread.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.model.HttpResult

fun <T> deliverResult(onResult: (HttpResult<T>) -> Unit, result: HttpResult<T>) {
    onResult.invoke(result)
}
