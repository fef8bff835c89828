/*
 * Hashes a byte array with MD5 and renders the 16-byte digest as a 32-character lowercase hex
 * string.
 */
package com.qualador.framelibrary.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtil {

    /**
     * 获取字节数组的md5
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(bytes: ByteArray): String {
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(bytes)
        val hexString = StringBuffer()
        for (b in digest) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints "ff"; values
            // below 16 get a leading zero, so 0x0a becomes "0a".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                hexString.append(0)
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

}
