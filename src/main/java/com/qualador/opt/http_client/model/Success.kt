/*
 * Successful case of HttpResult that carries a value of type T.
 */
package com.qualador.opt.http_client.model

data class Success<out T>(val data: T) : HttpResult<T>()
