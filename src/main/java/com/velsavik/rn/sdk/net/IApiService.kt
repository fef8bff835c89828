/*
 * Supplies a Retrofit instance and builds service implementations from interface classes.
 */
package com.velsavik.rn.sdk.net

import retrofit2.Retrofit

interface IApiService {
    fun provideRetrofit(): Retrofit
    fun <T> getApiService(apiClass: Class<T>): T
}
