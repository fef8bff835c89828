/*
 * Turns OkHttp request and response bodies into text. Both functions return an empty string when
 * the body is null, has no content type, or fails UTF8Utils.isPlaintext. The charset comes from
 * the content type and falls back to UTF-8.
 */
package com.qualador.opt.net.utils

import java.io.IOException

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

@Throws(IOException::class)
fun RequestBody?.toTextString(): String {
    var body = ""
    if (this != null) {
        contentType()?.let {
            val buffer = Buffer()
            writeTo(buffer)
            val charset = it.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            if (UTF8Utils.isPlaintext(buffer)) {
                body = buffer.readString(charset)
            }
        }
    }
    return body
}

/**
 * The whole response source is buffered and a clone of its buffer is read, so the body stays
 * unconsumed for whoever reads it next.
 */
@Throws(IOException::class)
fun ResponseBody?.toTextString(): String {
    var bodyString = ""
    if (this != null) {
        contentType()?.let {
            val source: BufferedSource = source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer = source.buffer
            if (UTF8Utils.isPlaintext(buffer)) {
                bodyString = buffer.clone().readString(it.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
            }
        }
    }
    return bodyString
}
