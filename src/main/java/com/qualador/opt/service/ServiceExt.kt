/*
 * Installs a new RouterExecutor as the shared executor on every call, then returns the cached
 * proxy for interface T.
 */
package com.qualador.opt.service

import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

inline fun <reified T> optRouterService(): T {
    OptServiceGenerator.setNetExecutor(RouterExecutor())
    return OptServiceGenerator.generateApi(T::class.java)
}
