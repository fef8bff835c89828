/*
 * Keeps one shared header map, filled on first companion access with XHR and JSON defaults, the
 * platform and an escaped User-Agent. It then merges caller headers into that map. Each create
 * call writes into and returns the same mutable map, so keys from earlier calls persist and later
 * values overwrite defaults.
 */
package com.qualador.opt.net.factory

class HttpHeaderConfigFactory private constructor() {
    companion object {

        private val mHeaders: HashMap<String, String> = HashMap()

        @JvmStatic
        fun create(headers: Map<String, String>): MutableMap<String, String> {
            mHeaders.putAll(headers)
            return mHeaders
        }

        /**
         * This runs after mHeaders is initialized because property initializers and init blocks
         * run in source order.
         */
        init {
            mHeaders.put("X-Requested-With", "XMLHttpRequest")
            mHeaders.put("Accept", "application/json")
            mHeaders.put("Platform", "Android")
            mHeaders.put("User-Agent", getHttpUserAgent())
        }

        /**
         * 将系统http.agent中的控制字符及非ASCII字符转义为\uXXXX形式
         */
        @JvmStatic
        private fun getHttpUserAgent(): String {
            return try {
                val httpAgent: String = System.getProperty("http.agent") ?: ""
                val buf = StringBuffer()
                val length: Int = httpAgent.length
                for (i in 0 until length) {
                    val c: Char = httpAgent[i]
                    if (c.code <= 31 || c.code >= 127) {
                        buf.append(String.format("\\u%04x", c.code))
                    } else {
                        buf.append(c)
                    }
                }
                buf.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
