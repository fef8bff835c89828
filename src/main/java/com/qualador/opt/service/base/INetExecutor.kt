/*
 * A pluggable backend that performs a request; the caller picks the result type T.
 */
package com.qualador.opt.service.base

interface INetExecutor {
    fun <T> execute(request: IRequest): T
}
