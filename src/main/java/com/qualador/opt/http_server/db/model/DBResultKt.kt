/*
 * Routes a DBResult to success or error callbacks. error and success return the receiver, so the
 * two calls chain.
 */
@file:JvmName("DBResultKt")

package com.qualador.opt.http_server.db.model

/**
 * 处理结果
 */
fun <T> DBResult<T>.process(
    errorBlock: ((Throwable) -> Unit)? = null,
    successBlock: (T) -> Unit
) {
    if (this is Success) {
        successBlock(this.data)
    } else if (this is Error && errorBlock != null) {
        // Without an errorBlock an Error is ignored.
        errorBlock(this.error)
    }
}


/**
 * 处理失败
 */
fun <T> DBResult<T>.error(block: (Throwable) -> Unit): DBResult<T> {
    process(block) {}
    return this
}

/**
 * 处理成功
 */

fun <T> DBResult<T>.success(block: (T) -> Unit): DBResult<T> {
    process(null, block)
    return this
}
