package com.qualador.opt.http_client.error

/**
 * A non-2xx HTTP reply: the HTTP status code and the reply's message.
 */
class HttpRequestException(val code: Int, message: String?) : RuntimeException(message ?: "")
