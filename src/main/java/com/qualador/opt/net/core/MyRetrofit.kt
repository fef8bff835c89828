/*
 * Holds one process-wide HTTP setup in a companion object: an HttpConfig plus OkHttpClient and
 * Retrofit builders that callers adjust before and after start-up. The expected order is config,
 * then changeBaseUrl, then initClient, which wires cookies, timeouts, interceptors and the
 * converter. Headers are not baked into the client: the basic interceptor copies mConfig.headers
 * onto every request, so header setters affect the next request. getClient and createService build
 * a fresh Retrofit from the current builder state on each call.
 */
package com.qualador.opt.net.core

import android.app.Application
import android.util.Log
import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.configs.HttpConfig
import com.qualador.opt.net.converters.CustomGsonConverterFactory
import com.qualador.opt.net.cookie.LocalCookieStore
import com.qualador.opt.net.cookie.MyCookieJarImpl
import com.qualador.opt.net.interceptor.ApiInterceptor
import com.qualador.opt.net.models.SuperBaseModel
import com.qualador.opt.net.utils.toTextString
import com.qualador.opt.optpublic.utils.toJson
import com.google.gson.Gson
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit

class MyRetrofit private constructor() {

    companion object {

        /**
         * Null until config runs; while null, header setters do nothing, changeBaseUrl stores no
         * baseApi, and initClient throws.
         */
        internal var mConfig: HttpConfig? = null

        private val gson = Gson()

        /**
         * A builder, not a client: each build() snapshots its current settings, so later changes
         * must be rebuilt to reach Retrofit.
         */
        private val mHttpClient = OkHttpClient().newBuilder()

        /**
         * Its base URL, converters, adapters and client accumulate here and are frozen only when
         * getClient builds.
         */
        private val mRetrofit = Retrofit.Builder()

        fun hostnameVerifier(hostnameVerifier: HostnameVerifier) {
            mHttpClient.hostnameVerifier(hostnameVerifier)
        }

        fun sslSocketFactory(sslSocketFactory: SSLSocketFactory, trustManager: X509TrustManager) {
            mHttpClient.sslSocketFactory(sslSocketFactory, trustManager)
        }

        fun addInterceptor(interceptor: Interceptor) {
            mHttpClient.addInterceptor(interceptor)
            // This setter, like the proxy and timeout setters, pushes a rebuilt client into
            // mRetrofit. The verifier and SSL setters only change the builder until the next rebuild.
            mRetrofit.client(mHttpClient.build())
        }

        /**
         * Factories accumulate, so registering one twice adds it twice; only Retrofits built
         * afterwards use it.
         */
        fun addCallAdapterFactory(factory: CallAdapter.Factory) {
            mRetrofit.addCallAdapterFactory(factory)
        }

        fun updateProxy(proxy: Proxy) {
            mHttpClient.proxy(proxy)
            mRetrofit.client(mHttpClient.build())
        }

        /**
         * Please call me first
         *
         * @param config info from class config
         */
        @JvmStatic
        fun config(config: HttpConfig): Companion {
            mConfig = config
            return this
        }

        /**
         * Retrofits built earlier keep their old URL. Called before initClient, this also supplies
         * the baseApi that initClient checks.
         */
        @JvmStatic
        fun changeBaseUrl(url: String): Companion {
            mConfig?.baseApi = url
            mRetrofit.baseUrl(url)
            return this
        }

        @JvmStatic
        fun addHeaders(headers: MutableMap<String, String>): Companion {
            mConfig?.headers?.putAll(headers)
            return this
        }

        @JvmStatic
        fun addHeader(key: String, value: String): Companion {
            mConfig?.headers?.put(key, value)
            return this
        }

        /**
         * Replaces the whole map, so Access-Token or Third-Party-UnionId set elsewhere are lost
         * unless included.
         */
        @JvmStatic
        fun setHeaders(headers: Map<String, String>): Companion {
            mConfig?.let {
                it.headers.clear()
                it.headers.putAll(headers)
            }
            return this
        }


        @JvmStatic
        fun setHeader(key: String, value: String): Companion {
            mConfig?.let {
                it.headers.remove(key)
                it.headers.put(key, value)
            }
            return this
        }

        /**
         * Only the argument's keys are used; its values are ignored.
         */
        @JvmStatic
        fun removeHeaders(headers: MutableMap<String, String>): Companion {
            mConfig?.let {
                for (entry in headers.entries) {
                    it.headers.remove(entry.key)
                }
            }
            return this
        }

        @JvmStatic
        fun removeHeader(key: String): Companion {
            mConfig?.headers?.remove(key)
            return this
        }

        @JvmStatic
        fun removeAllHeaders(): Companion {
            mConfig?.headers?.clear()
            return this
        }

        /**
         * Timeouts here and below are milliseconds; each setter stores the value, updates the
         * builder and pushes a rebuilt client.
         */
        @JvmStatic
        fun setReadTimeout(timeout: Long): Companion {
            mConfig?.readTimeout = timeout
            mHttpClient.readTimeout(timeout, TimeUnit.MILLISECONDS)
            mRetrofit.client(mHttpClient.build())
            return this
        }

        @JvmStatic
        fun setWriteTimeout(timeout: Long): Companion {
            mConfig?.writeTimeout = timeout
            mHttpClient.writeTimeout(timeout, TimeUnit.MILLISECONDS)
            mRetrofit.client(mHttpClient.build())
            return this
        }

        @JvmStatic
        fun setConnectTimeout(timeout: Long): Companion {
            mConfig?.connectTimeout = timeout
            mHttpClient.connectTimeout(timeout, TimeUnit.MILLISECONDS)
            mRetrofit.client(mHttpClient.build())
            return this
        }

        @JvmStatic
        fun getConfig(): HttpConfig? {
            return mConfig
        }

        val client: Retrofit
            @JvmName("client") get() = getClient()

        /**
         * Builds a new Retrofit on each call; with no base URL set, Retrofit's build throws
         * IllegalStateException.
         */
        @JvmStatic
        fun getClient(): Retrofit {
            return mRetrofit.build()
        }

        @JvmStatic
        fun removeAllCookie() {
            // Builds a throwaway client just to read the jar; before initClient the builder holds
            // OkHttp's default jar, so nothing is removed.
            val cookieJar = mHttpClient.build().cookieJar
            if (cookieJar is MyCookieJarImpl) {
                cookieJar.cookieStore.removeAllCookie()
            }
        }

        /**
         * Validates the config, builds the client, then initialises the AVMP signer used by the
         * wafSign path. Each call appends another set of interceptors to the shared builder.
         */
        @JvmStatic
        fun initClient(context: Application) {
            if (mConfig == null) {
                throw RuntimeException("Please call config(config) first")
            }
            if (mConfig?.baseApi.isNullOrBlank()) {
                throw RuntimeException("Please call changeBaseUrl(url) first")
            }

            if (mConfig?.headers?.isEmpty() == true) {
                Log.w("OkHttp", "you did not set headers")
            }
            initRetrofit(context)
            AliSdkSignUtils.initAVMP(context)
        }

        @JvmStatic
        private fun initRetrofit(application: Application) {
            // Logging is added first, so it is outermost: the request it logs lacks the config
            // headers and wToken set by the basic interceptor added last, and the response it logs
            // already carries any WAF replacement body.
            mHttpClient
                .cookieJar(MyCookieJarImpl(LocalCookieStore(application)))
                .connectTimeout(mConfig!!.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mConfig!!.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mConfig!!.writeTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        mConfig!!.logLevel
                    )
                )

            mConfig?.interceptors?.forEach {
                mHttpClient.addInterceptor(it)
            }
            // Network interceptors run after every application interceptor, so they see the
            // headers added below.
            mConfig?.networkInterceptor?.forEach {
                mHttpClient.addNetworkInterceptor(it)
            }
            addBasicsInterceptor()
            ApiInterceptor.codeFailInterceptor = mConfig?.apiCodeFailInterceptor
            ApiInterceptor.wafFailInterceptor = mConfig?.apiWafFailInterceptor
            // The config's onApiFail reaches the Gson converter, which parses responses with the
            // shared gson.
            mRetrofit.baseUrl(mConfig!!.baseApi)
                .addConverterFactory(
                    CustomGsonConverterFactory.create(gson, mConfig?.onApiFail)
                )
                .client(mHttpClient.build())
        }

        @JvmStatic
        private fun addBasicsInterceptor() {
            mHttpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var original = chain.request()
                    // header() replaces any same-named header already on the request; toMap
                    // iterates a copy of the config map.
                    val requestBuilder = original.newBuilder()
                        .apply {
                            //get header info from config
                            mConfig!!.headers.toMap().forEach {
                                header(it.key, it.value)
                            }
                        }
                    // Signs the body text, or an empty string when there is none; a null signature
                    // adds no wToken, and a signing exception removes wToken but still sends the
                    // request.
                    if (mConfig!!.wafSign) {
                        try {
                            val avmpSign = AliSdkSignUtils.avmpSign(original.body?.toTextString() ?: "")
                            if (avmpSign != null) {
                                requestBuilder.header("wToken", avmpSign)
                            }
                        } catch (t: Exception) {
                            requestBuilder.removeHeader("wToken")
                        }
                    }

                    var response = chain.proceed(requestBuilder.build())

                    // All Set-Cookie values joined with semicolons are checked together with the
                    // body text. On failure the body becomes a SuperBaseModel with code -1000,
                    // which ErrorCodeCheck.wafError matches, while status and headers stay. Any
                    // exception keeps the original response.
                    if (mConfig!!.wafVerify) {
                        try {
                            val setCookies = response.headers.values("Set-Cookie")
                            val setCookiesValue = setCookies.joinToString(";")

                            if (!AliSdkSignUtils.cptCheck(
                                    setCookiesValue,
                                    response.body?.toTextString()
                                )
                            ) {
                                // replace the body with a waf error model
                                val responseNew = response.newBuilder().apply {
                                    body(SuperBaseModel(-1000).toJson().toResponseBody())
                                }
                                response = responseNew.build()
                            }
                        } catch (t: Exception) {
                        }
                    }
                    return response
                }
            })
        }

        /**
         * The service reflects the base URL, client and factories current at this call.
         */
        @JvmStatic
        fun <S> createService(service: Class<S>): S {
            return getClient().create(service)
        }
    }
}
