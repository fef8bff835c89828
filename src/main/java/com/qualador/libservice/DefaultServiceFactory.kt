/*
 * Creates each service by calling the wrapped class's no-argument constructor through reflection.
 */
package com.qualador.libservice

internal class DefaultServiceFactory(private val clz: Class<*>) : ServiceFactory {
    override fun createService(): IService {
        return clz.newInstance() as IService
    }
}
