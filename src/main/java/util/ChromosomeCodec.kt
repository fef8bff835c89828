package util

import android.os.Build
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Encoding helpers for Chromosome's signed parameters.
 */
object ChromosomeCodec {

    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    private val random = SecureRandom()

    fun charset(): Charset = Charsets.UTF_8

    /**
     * The device's user agent, falling back to brand/model/release when the VM reports none.
     */
    fun payload(): String {
        return System.getProperty("http.agent")
            ?: "${Build.BRAND}/${Build.MODEL}/Android ${Build.VERSION.RELEASE}"
    }

    /**
     * HMAC-SHA256 of content keyed with key, as lower-case hex.
     */
    fun sign(content: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(charset()), "HmacSHA256"))
        return toHex(mac.doFinal(content.toByteArray(charset())))
    }

    /**
     * SHA-256 of content as lower-case hex.
     */
    fun hash(content: String): String {
        return toHex(MessageDigest.getInstance("SHA-256").digest(content.toByteArray(charset())))
    }

    fun randomString(length: Int): String {
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(CHARS[random.nextInt(CHARS.length)])
        }
        return sb.toString()
    }

    /**
     * Cuts str into consecutive parts of size characters; the last part may be shorter.
     */
    fun split(str: String, size: Int): Array<String> {
        return str.chunked(size).toTypedArray()
    }

    /**
     * Fisher-Yates shuffle in place.
     */
    fun shuffle(array: IntArray) {
        for (i in array.size - 1 downTo 1) {
            val j = random.nextInt(i + 1)
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
        }
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
