package com.qualador.opt.http_client

import com.qualador.opt.http_client.model.HttpResult

/**
 * Calls onResult synchronously on the caller's thread, with no dispatcher switch.
 */
fun deliverResult(onResult: (HttpResult) -> Unit, result: HttpResult) {
    onResult.invoke(result)
}
