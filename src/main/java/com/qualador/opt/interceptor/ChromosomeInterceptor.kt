/*
 * Adds a key/value header and a JSON "headers" header from NetworkSafety to each request whose
 * full URL yields a ChromosomeModel, then forwards it down the OkHttp chain.
 */
package com.qualador.opt.interceptor

import android.content.Context
import com.qualador.opt.ChromosomeModel
import com.qualador.opt.NetworkSafety
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 基因拦截器
 */
class ChromosomeInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val chromosome: ChromosomeModel? = NetworkSafety.getChromosome(context, url)
        // A null model sends the request unchanged.
        val newRequest = if (chromosome != null) {
            // header() overwrites any same-named header instead of adding a duplicate.
            request.newBuilder()
                .header(chromosome.headerKey, chromosome.headerValue)
                // 附加完整的基因请求头数据
                .header("headers", NetworkSafety.getChromosomeJson(context, url))
                .build()
        } else {
            request
        }
        return chain.proceed(newRequest)
    }
}
