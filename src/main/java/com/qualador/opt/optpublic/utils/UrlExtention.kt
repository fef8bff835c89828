/*
 * Sends a HEAD request to the URL and wraps the returned header fields. Any failure gives an empty
 * URLHeaderMap instead of an exception, and a connection that was opened is disconnected in
 * finally.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.framelibrary.utils.LogUtils
import java.net.HttpURLConnection
import java.net.URL

fun URL.peekHead(): URLHeaderMap {
    var connection: HttpURLConnection? = null
    try {
        connection = this.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        return URLHeaderMap(connection.headerFields!!)
    } catch (e: Exception) {
    } finally {
        try {
            connection?.disconnect()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
    return URLHeaderMap(mapOf())
}
