package com.qualador.opt.interceptor

import com.qualador.framelibrary.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketImpl
import kotlin.random.Random

/**
 * 请求中携带当前连接的本地端口 Port 请求头
 */
class PoliceDataSaveInterceptor : Interceptor {
    companion object {
        /**
         * This is a random fallback in 10086..65534, since nextInt excludes its upper bound. It
         * means a Port header is sent before any local port has been read.
         */
        private var cachedPort = Random.nextInt(10086, 65535)

        val port: Int
            get() = cachedPort
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Reads the local port of this chain's connection (registered as a network interceptor,
        // the chain has one) through private fields by reflection. Any lookup failure is logged
        // and gives null, which keeps the last cached port.
        val fd = try {
            // 获取链接
            val realConnection = chain.connection()
            if (realConnection != null) {
                // 获取RealConnection中的rawSocket成员变量
                val rawSocketFiled = realConnection.javaClass.getDeclaredField("rawSocket")
                    .apply { isAccessible = true }
                val rawSocket = rawSocketFiled.get(realConnection)
                // 获取 rawSocket 中的 impl 成员变量
                val implFiled = rawSocket.javaClass.getDeclaredField("impl")
                    .apply { isAccessible = true }
                val impl = implFiled.get(rawSocket)
                // 获取 impl 中的 localport 成员变量
                val localportFiled = SocketImpl::class.java.getDeclaredField("localport")
                    .apply { isAccessible = true }
                localportFiled.get(impl)
            } else null
        } catch (e: Exception) {
            LogUtils.e(e.message)
            null
        }
        if (fd != null) {
            // The value goes through toString, so a non-numeric result falls back to a fresh
            // random port instead of throwing.
            cachedPort = fd.toString().toIntOrNull() ?: Random.nextInt(10086, 65535)
        }
        // addHeader appends, so any Port header already on the request stays alongside this one.
        val request = chain.request()
            .newBuilder()
            .addHeader("Port", cachedPort.toString())
            .build()
        return chain.proceed(request)
    }
}
