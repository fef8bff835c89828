/*
 * Hashes text with MD5 and returns the digest as a 32-character lowercase hex string. Each byte
 * becomes two hex digits. If MD5 is unavailable, it returns an empty string.
 */
package com.qualador.opt.http_server.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    fun encode(text: String): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8, so the same text always gives the same hash.
            val digest = instance.digest(text.toByteArray())
            val sb = StringBuffer()
            for (b in digest) {
                //获取低八位有效值
                var i: Int = b.toInt() and 0xff
                //将整数转化为16进制
                var hexString = Integer.toHexString(i)
                //转化结果如果是个位数会省略0,因此判断并补0
                if (hexString.length < 2) {
                    //补0
                    hexString = "0$hexString"
                }
                sb.append(hexString)
            }
            return sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

}
