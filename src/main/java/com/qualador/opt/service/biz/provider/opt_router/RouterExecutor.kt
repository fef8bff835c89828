/*
 * Hands each request to ExecutorGenerator.generatorData and returns its result as T.
 */
package com.qualador.opt.service.biz.provider.opt_router

import com.qualador.opt.service.base.ExecutorGenerator
import com.qualador.opt.service.base.INetExecutor
import com.qualador.opt.service.base.IRequest

class RouterExecutor : INetExecutor {

    override fun <T : Any?> execute(request: IRequest): T {
        // The cast is unchecked, so a wrong type fails at the caller.
        return ExecutorGenerator.generatorData(request) as T
    }
}
