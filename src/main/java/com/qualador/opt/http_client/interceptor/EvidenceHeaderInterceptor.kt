/*
 * OkHttp interceptor that copies each request and adds headers built from one shared
 * EvidenceHeader: the merchant id from the client's broadcast, the current token and the app
 * version name. The same header object is reused, and its fields are overwritten on every call
 * before it is converted.
 */
package com.qualador.opt.http_client.interceptor

import com.qualador.opt.ahs_kernel.util.AppInfoUtil
import com.qualador.opt.ahs_kernel.util.toHeader
import com.qualador.opt.http_client.EvidenceClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description: header 拦截器
 */

class EvidenceHeaderInterceptor : Interceptor {

    private val header = EvidenceHeader()
    /**
     * Read once at construction, so EvidenceClient must already hold a context by then.
     */
    private val version = AppInfoUtil.getVersionName(EvidenceClient.get().getContext())
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // Null when EvidenceClient has no broadcast.
        header.merchantId = EvidenceClient.get().getEvidenceBroadCast()?.merchantId
        header.apply {
            token = EvidenceClient.get().getToken()
            version = this@EvidenceHeaderInterceptor.version
        }
        header.toHeader().forEach { t, u ->
            builder.addHeader(t, u)
        }
        return chain.proceed(builder.build())

    }
}
