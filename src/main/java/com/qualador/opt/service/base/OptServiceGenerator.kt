/*
 * Builds dynamic proxies for API interfaces and turns each interface call into a Request that is
 * handed to one shared executor. generateApi caches one proxy per interface class under a
 * class-level lock. Each proxy's Handler takes the method's OptPathURL value as the url and its
 * single optional IParam argument as params. The executor is global mutable state, so
 * setNetExecutor also affects proxies that already exist; with none set, calls fall back to an
 * executor that throws.
 */
package com.qualador.opt.service.base

import android.text.TextUtils
import com.qualador.opt.service.bean.IParam
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object OptServiceGenerator {

    /**
     * All proxies share this field, and it is read on each invocation rather than captured when a
     * proxy is created.
     */
    private var sNetExecutor: INetExecutor? = null

    /**
     * Holds one proxy per interface class; nothing shown ever removes an entry.
     */
    private val sApiCache = HashMap<Class<*>, Any>()

    /**
     * Proxy can only implement interfaces, so other classes are rejected; repeated calls with the
     * same class return the same instance.
     */
    fun <T> generateApi(apiInterface: Class<T>): T {
        if (!apiInterface.isInterface) {
            throw RuntimeException("the apiInterface is null or isn`t interface.")
        }
        return synchronized(OptServiceGenerator::class.java) {
            var apiNoActivityInterface: Any? = sApiCache[apiInterface]
            if (apiNoActivityInterface == null) {
                apiNoActivityInterface = Proxy.newProxyInstance(
                    apiInterface.classLoader, arrayOf<Class<*>>(apiInterface),
                    Handler()
                )
                sApiCache[apiInterface] = apiNoActivityInterface
            }
            apiNoActivityInterface as T
        }
    }

    private fun defaultNetExecutor(): INetExecutor {
        return object : INetExecutor {
            override fun <T> execute(request: IRequest): T {
                throw Exception("未设置执行者")
            }
        }
    }

    /**
     * A method without OptPathURL, or with an empty value, gets an empty url; for example,
     * OptPathURL("a/b") with one AccountSellerAddress argument yields Request("a/b", that model).
     */
    private fun resolveRequest(method: Method, args: Array<Any>?): IRequest {
        val urlBuilder = StringBuilder()
        if (method.isAnnotationPresent(OptPathURL::class.java)) {
            val url = method.getAnnotation(OptPathURL::class.java)!!.value
            if (!TextUtils.isEmpty(url)) {
                urlBuilder.append(url)
            }
        }

        // A no-argument method passes null args, which counts as zero.
        if ((args?.size ?: 0) > 1) {
            throw Exception("仅支持传一个参数，参数类型为IParam")
        }
        var iParam: Any? = null
        if (args != null) {
            iParam = args.firstOrNull()
        }

        // A single null argument passes this check and becomes null params.
        if (iParam != null && iParam !is IParam) {
            throw Exception("仅支持参数类型为IParam")
        }

        return Request(
            urlBuilder.toString(),
            iParam as IParam?
        )
    }

    fun setNetExecutor(sNetExecutor: INetExecutor?) {
        this.sNetExecutor = sNetExecutor
    }

    private class Handler : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
            val request = OptServiceGenerator.resolveRequest(method, args)
            // The throwing default is stored, so it is reused until setNetExecutor replaces it.
            if (sNetExecutor == null) {
                sNetExecutor = OptServiceGenerator.defaultNetExecutor()
            }
            // This result becomes the proxied method's return value, so it must fit that method's
            // declared return type.
            return sNetExecutor!!.execute<Any>(request)
        }
    }
}
