/*
 * Provides top-level entry points: configuration runs the builder block, then stores appid, then
 * initializes, while lazyService waits until the value is first read before looking the service
 * up.
 */
@file:JvmName("ServiceManagerKt")

package com.qualador.libservice

import android.app.Application
import android.util.Log

fun configServiceManager(application: Application, appid: String, block: ServiceManager.Builder.() -> Unit) {
    val builder = ServiceManager.Builder(application)
    block.invoke(builder)
    ServiceManager.appid = appid
    ServiceManager.init(application, builder)
}

fun <T : IService> lazyService(clz: Class<T>): Lazy<T> {
    return UnsafeLazyImpl {
        Log.d("service","lazyService init")
        ServiceManager.getService(clz)
    }
}

/**
 * Reified shortcut that resolves the proxy for T on every call.
 */
inline fun <reified T : Any> service(): T {
    return ServiceManager.getService(T::class.java)
}
