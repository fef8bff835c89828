/*
 * Provides an OkHttp interceptor that reroutes matching requests to a mock server while mockEnable
 * is on. A request matches when its path segments equal, as a set, one of the entries in
 * mockApiList. A matched request keeps its path and query but gets mockHost, port and a
 * mockSegment prefix, and every other request passes through unchanged.
 */
package com.qualador.opt.debug.mock

import kotlin.collections.toMutableList
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor(private val manager: MockManager): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!manager.mockEnable) {
            return chain.proceed(chain.request())
        }

        val url = chain.request().url
        val host = url.host
        val segment = url.pathSegments


        val list = manager.mockApiList.filter {
            // Containment both ways compares the segments as sets, ignoring order; for example,
            // the entry [app, x] also matches the path /x/app.
            segment.containsAll(it) && it.containsAll(segment)
        }

        if (list.isEmpty()) {
            return chain.proceed(chain.request())
        }


        // Point the request at the mock host and put the mock segment in front of the original path
        val builder = chain.request().url.newBuilder()
            .host(manager.mockHost)
            .port(manager.port)

        val pathSegments = segment.toMutableList()

        // Removing index 0 once per original segment clears the whole path before it is rebuilt.
        pathSegments.forEach { _ ->
            builder.removePathSegment(0)
        }

        // addPathSegments splits on "/"; for example, with mockSegment "mock/v1" the path /app/x
        // becomes /mock/v1/app/x.
        builder.addPathSegments(manager.mockSegment)

        pathSegments.forEach {
            builder.addPathSegment(it)
        }

        val newUrl = builder.build()

        return chain.proceed(chain.request().newBuilder()
            .url(newUrl).build())
    }
}
