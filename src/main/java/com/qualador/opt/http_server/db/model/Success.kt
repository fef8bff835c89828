/*
 * Success case of DBResult holding the returned data, covariant in T.
 */
package com.qualador.opt.http_server.db.model

data class Success<out T>(val data: T) : DBResult<T>()
