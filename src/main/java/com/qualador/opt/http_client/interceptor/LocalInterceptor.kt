/*
 * Sends requests whose isLocal header is "true" to the local server. The host becomes the client's
 * local IP and the port becomes the server manager's port. Other requests go on unchanged.
 */
package com.qualador.opt.http_client.interceptor

import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_server.EvidenceServerManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description 本地服务拦截器
 */
class LocalInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.header("isLocal") == "true"){
            val port = EvidenceServerManager.get().port
            // Scheme, path and query are kept. For example, with port null, /api on any host
            // becomes /api at the local IP on port 8080.
            val url = request.url.newBuilder().host(EvidenceClient.get().getLocalIpAddress()).port(port ?: 8080).build()
            val newRequest = request.newBuilder().url(url).build().newBuilder().build()
            chain.proceed(newRequest)
        }else{
            chain.proceed(chain.request())
        }
    }
}
