package com.qualador.imageloader.glide.progress

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.util.concurrent.ConcurrentHashMap

/** Progress callback: (isComplete, percentage 0-100, bytesRead, totalBytes). */
typealias OnProgressListener = (isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit

/**
 * Download progress of image requests, keyed by url. Glide's OkHttp client must come from
 * [getOkHttpBuilder] so responses pass through the counting interceptor; listeners are called on
 * the main thread and removed once the load completes.
 */
object ProgressManager {

    private val listeners = ConcurrentHashMap<String, OnProgressListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** OkHttp builder whose network interceptor reports the progress of every response body. */
    @JvmStatic
    fun getOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .addNetworkInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            val body = response.body ?: return@addNetworkInterceptor response
            response.newBuilder()
                .body(ProgressResponseBody(request.url.toString(), body))
                .build()
        }

    /** Registers [listener] for [url]; a null listener removes the current one. */
    @JvmStatic
    fun addListener(url: String, listener: OnProgressListener?) {
        if (url.isEmpty()) return
        if (listener == null) {
            removeListener(url)
            return
        }
        keys(url).forEach { listeners[it] = listener }
    }

    private fun removeListener(url: String) {
        keys(url).forEach { listeners.remove(it) }
    }

    /** Tells the listener of [url] that loading ended (shown or failed) and drops it. */
    internal fun notifyComplete(url: String) {
        val listener = listeners[url] ?: keys(url).firstNotNullOfOrNull { listeners[it] } ?: return
        removeListener(url)
        mainHandler.post { listener(true, 100, 0, 0) }
    }

    /** OkHttp may normalise the url, so both the given and the normalised form are registered. */
    private fun keys(url: String): Set<String> {
        val normalized = url.toHttpUrlOrNull()?.toString()
        return if (normalized == null || normalized == url) setOf(url) else setOf(url, normalized)
    }

    private fun dispatch(url: String, bytesRead: Long, totalBytes: Long, done: Boolean) {
        val listener = listeners[url] ?: return
        val percentage = if (totalBytes > 0) ((bytesRead * 100) / totalBytes).toInt().coerceIn(0, 100) else 0
        mainHandler.post { listener(done, if (done) 100 else percentage, bytesRead, totalBytes) }
    }

    private class ProgressResponseBody(
        private val url: String,
        private val body: ResponseBody
    ) : ResponseBody() {

        private val bufferedSource: BufferedSource by lazy { countingSource(body.source()).buffer() }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = bufferedSource

        private fun countingSource(source: Source): Source = object : ForwardingSource(source) {
            private var totalRead = 0L
            private var lastPercentage = -1

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                val total = contentLength()
                if (read == -1L) {
                    dispatch(url, totalRead, total, true)
                    return read
                }
                totalRead += read
                val percentage = if (total > 0) ((totalRead * 100) / total).toInt() else 0
                // Only whole-percent steps are posted to keep the main thread quiet.
                if (percentage != lastPercentage) {
                    lastPercentage = percentage
                    dispatch(url, totalRead, total, false)
                }
                return read
            }
        }
    }
}
