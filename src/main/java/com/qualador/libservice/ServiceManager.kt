/*
 * Hands out interface proxies for registered services and caches one proxy per interface name.
 * Each proxy forwards calls to the instance that InternalServiceManager returns for that name,
 * looked up once when the proxy is built.
 */
package com.qualador.libservice

import android.app.Application

import com.qualador.libservice.internal.InternalServiceManager

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

object ServiceManager {

    private val proxyPool = ConcurrentHashMap<String, Any>()

    class Builder(val application: Application) {
        // Keyed by class name, so registering the same class twice keeps the later entry.
        val services = mutableMapOf<String, IService>()
        val serviceFactories = mutableMapOf<String, ServiceFactory>()

        fun services(vararg pairs: Pair<Class<*>, IService>) {
            pairs.forEach {
                services[it.first.name] = it.second
            }
        }

        fun factory(vararg factory: Pair<Class<*>, ServiceFactory>) {
            factory.forEach {
                serviceFactories[it.first.name] = it.second
            }
        }
    }

    var appid: String = ""

    fun <T> getService(service: Class<T>): T {
        // On a cache hit the earlier proxy is returned without looking up the instance again.
        proxyPool[service.name]?.let {
            return it as T
        }
        val serviceName = service.name
        val serviceInstance = InternalServiceManager.getServiceByName(serviceName)
        val proxy = Proxy.newProxyInstance(
            service.classLoader,
            arrayOf(service),
            InvocationHandler { _, method, args ->
                try {
                    // Methods without parameters receive null args, so an empty array is passed
                    // instead.
                    method.invoke(serviceInstance, *(args ?: arrayOf()))
                } catch (e: InvocationTargetException) {
                    // Rethrows the service's own exception instead of the reflection wrapper.
                    throw e.targetException ?: e
                }
            })
        proxyPool[service.name] = proxy
        return proxy as T
    }

    internal fun init(application: Application, builder: Builder) {
        InternalServiceManager.init(application, builder)
    }

}
