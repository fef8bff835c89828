/*
 * Encrypts text with AES under the given key and returns Base64 text. The key's UTF-8 bytes are
 * used as they are, so they must total 16, 24 or 32 bytes, or init throws.
 */
package com.qualador.opt.optpublic.captcha.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {

    /**
     * AES/ECB/PKCS5Padding 加密，结果为不换行的 Base64 字符串
     */
    fun encode(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val encrypted = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
