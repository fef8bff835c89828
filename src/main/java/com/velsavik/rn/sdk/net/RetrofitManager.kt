/*
 * Builds one Retrofit client bound to a base URL and creates service proxies from it. The
 * constructor first builds the OkHttpClient with 30-second write, read and connect timeouts,
 * HttpDns resolution and a logging interceptor. It then builds Retrofit on that client with a Gson
 * converter and an RxJava2 call adapter.
 */
package com.velsavik.rn.sdk.net

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Description Retrofit的管理器，包含一个ApiService类，Retrofit实例和OkHttpClient实例(OkHttpClient的参数和种类比较多，根据实际情况适当的抽取)
 */
internal class RetrofitManager(baseUrl: String) : IApiService {

    /**
     * Set only inside initOkHttpClient; reading it before init runs that method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOkHttpClient: OkHttpClient

    private val readTimeOut = 30L

    private val writeTimeOut = 30L

    private val connectTimeOut = 30L

    private var mRetrofit: Retrofit

    init {
        var gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .create()
        // Must run before the Retrofit builder below, which reads mOkHttpClient through
        // getOkHttpClient.
        initOkHttpClient()

        mRetrofit = Retrofit.Builder()
            .client(getOkHttpClient())    //设置OKHttpClient
            .baseUrl(baseUrl)   //设置baseURL
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * 初始化OKHttpClient
     */
    private fun initOkHttpClient(): OkHttpClient {
        mOkHttpClient = OkHttpClient.Builder()
            .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
            .readTimeout(readTimeOut, TimeUnit.SECONDS)
            .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
            .dns(HttpDns())
            .apply {
                addInterceptor(LoggingInterceptor())
            }
            .build()

        return this.mOkHttpClient
    }

    private fun getOkHttpClient(): OkHttpClient {
        return this.mOkHttpClient
    }


    override fun <T> getApiService(service: Class<T>): T {
        // Each call creates a new proxy that shares this manager's Retrofit and OkHttpClient.
        return this.mRetrofit.create(service)
    }

    override fun provideRetrofit(): Retrofit {
        return this.mRetrofit
    }
}
