package com.qualador.opt.interceptor

import com.qualador.framelibrary.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnectionPool
import java.io.IOException
import java.net.SocketImpl
import java.util.concurrent.ConcurrentLinkedQueue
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
        val call = chain.call()
        // Reads the local port of this chain's connection, or of the first pooled connection
        // when the chain has none, through private fields by reflection. Any lookup failure is
        // logged and gives null, which keeps the last cached port.
        val fd = if (call is RealCall) {
            try {
                // 获取RealCall中的connectionPool
                val realCall = RealCall::class.java
                val connectionPoolFiled =
                    realCall.getDeclaredField("connectionPool").apply { isAccessible = true }
                val connectionPool = connectionPoolFiled.get(call)
                if (connectionPool != null) {
                    // 获取RealConnectionPool中的connections
                    val realConnectionPool = RealConnectionPool::class.java
                    val connectionsFiled =
                        realConnectionPool.getDeclaredField("connections").apply { isAccessible = true }
                    val connections = connectionsFiled.get(connectionPool)
                    // 获取链接
                    val realConnection = chain.connection() ?: when (connections) {
                        is ConcurrentLinkedQueue<*> -> connections.firstOrNull()
                        else -> null
                    }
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
                } else null
            } catch (e: Exception) {
                LogUtils.e(e.message)
                null
            }
        } else null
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
