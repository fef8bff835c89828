/*
 * Wraps a request's url and params into an OptRouter, returned untyped as Any.
 */
package com.qualador.opt.service.base

import com.qualador.opt.service.biz.provider.opt_router.OptRouter

object ExecutorGenerator {
    fun generatorData(request: IRequest): Any {
        return OptRouter(request.url(), request.params())
    }
}
