/*
 * Holds network settings: base URL, common headers, log level, connect, read and write timeouts,
 * WAF signing and verification switches, and a listener for failed business codes. Every field is
 * a mutable var, and the header map is a ConcurrentHashMap so it can be changed from several
 * threads.
 */
package com.qualador.opt.net.configs

import com.qualador.opt.net.converters.OnApiCodeFailListener
import com.qualador.opt.net.interceptor.ApiCodeFailInterceptor
import com.qualador.opt.net.interceptor.ApiWafFailInterceptor

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * <pre>
 *     desc   : 网络配置类
 * </pre>
 */
class HttpConfig(
    /**
     * 域名
     */
    var baseApi: String,
    /**
     * 公共请求header
     */
    var headers: ConcurrentHashMap<String, String>,

    //日志配置
    var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE,

    //超时配置
    var connectTimeout: Long = 30_000L,
    var readTimeout: Long = 20_000L,
    var writeTimeout: Long = 20_000L,

    //签名验签
    var wafSign: Boolean = true,
    var wafVerify: Boolean = false,
    //业务code失败的回调
    var onApiFail: OnApiCodeFailListener? = null,
){
    /**
     * The extra interceptor lists and both failure interceptors start as null and can only be set
     * after construction.
     */
    var interceptors : List<Interceptor>? = null
    var networkInterceptor : List<Interceptor>? = null
    var apiCodeFailInterceptor: ApiCodeFailInterceptor? = null
    var apiWafFailInterceptor: ApiWafFailInterceptor? = null

}
