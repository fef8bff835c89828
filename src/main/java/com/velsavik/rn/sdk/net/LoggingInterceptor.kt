/*
 * OkHttp interceptor that adds fixed headers to each outgoing request and prints the request and
 * response to standard output. The original request is the one that gets logged, so the printed
 * headers leave out the ones added here, while the request sent on is rebuilt from requestBuilder.
 */
package com.velsavik.rn.sdk.net

import kotlin.to
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import kotlin.collections.mapOf

class LoggingInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Add headers from apiHeaders to the request
        val requestBuilder = originalRequest.newBuilder()

        val apiHeaders = mapOf(
            "Content-Type" to "application/json",
            "App-ID" to "YOUR_APP_ID"

        )

        // addHeader appends rather than replaces, so a request that already carries Content-Type
        // goes out with two values.
        apiHeaders.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        // Log request details
        originalRequest.let { request ->
            println("startReactApplication Request Headers: ${request.headers}")
            println("startReactApplication Request url: ${request.url}")
            println("startReactApplication Request method: ${request.method}")
            println("startReactApplication Request body: ${request.body}")


            val requestBody = request.body
            requestBody?.let { body ->
                val buffer = Buffer()
                // The body is copied into an in-memory buffer and decoded as UTF-8 only for the
                // printout, and the same body object is still sent.
                body.writeTo(buffer)
                val requestBodyString = buffer.readUtf8()
                println("startReactApplication Request body string: ${requestBodyString}")
            } ?: run {
                println("startReactApplication Request body: null")
            }
        }




        // The chain proceeds with the request built from requestBuilder.
        val response = chain.proceed(requestBuilder.build())
        // Log response details
        response.let { resp ->
            println("startReactApplication  Response Headers: ${resp.headers}")

            // 获取响应体内容并转换为字符串
            val responseBody = resp.peekBody(Long.MAX_VALUE)
            // peekBody above copies up to Long.MAX_VALUE bytes without consuming the stream, so
            // the response returned below can still be read in full by the caller.
            val responseBodyString = responseBody.string()
            println("startReactApplication  Response body--responseBodyString---: $responseBodyString")
            println("BundleDownloadManager  Response body--responseBodyString---: $responseBodyString")
            println("startReactApplication  Response body: ${resp.body}")
            println("startReactApplication  Response code: ${resp.code}")
            println("startReactApplication  Response message: ${resp.message}")


        }
        return response
    }
}
