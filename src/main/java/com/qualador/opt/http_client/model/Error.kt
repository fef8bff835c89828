/*
 * Failure case of HttpResult that wraps the thrown error and fits any T.
 */
package com.qualador.opt.http_client.model

data class Error(val error: Throwable) : HttpResult<Nothing>()
