/*
 * Builds the shared https base URL for aegis.qq.com, carrying the app id, uin, aid, session id,
 * version and network type as query parameters, and callers append their own path segments.
 */
package com.tencent.aegis.core.http

import com.tencent.aegis.core.AegisConfig
import okhttp3.HttpUrl

fun AegisConfig.urlBuilder() : HttpUrl.Builder {
    return HttpUrl.Builder()
        .scheme("https")
        .host("aegis.qq.com")
        .addQueryParameter("id", userConfig.appid)
        .addQueryParameter("uin", userConfig.uin)
        .addQueryParameter("aid", userConfig.aid)
        .addQueryParameter("sessionId", sessionId)
        .addQueryParameter("version", userConfig.version)
        .addQueryParameter("netType", userConfig.netType.value.toString())
}
