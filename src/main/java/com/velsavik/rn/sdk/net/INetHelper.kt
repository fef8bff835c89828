/*
 * Returns an IApiService bound to the given host string.
 */
package com.velsavik.rn.sdk.net

interface INetHelper {
    fun getRetrofitManager(host: String): IApiService
}
