package com.qualador.framelibrary.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA (PKCS#1 v1.5) helpers with Base64 keys and Base64 cipher text. Data longer than one RSA
 * block is processed block by block.
 */
object RSAUtils {

    private const val ALGORITHM = "RSA"
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * Base64 PKCS#8 private key used by [decryptSafety] for the *Encrypted fields the server
     * returns. Set at startup; while empty, [decryptSafety] returns its fallback.
     */
    @JvmStatic
    var decryptKey: String = ""

    /** Encrypts [content] (UTF-8) with a Base64 X.509 public key; returns Base64 without wraps. */
    @JvmStatic
    @Throws(Exception::class)
    fun encrypt(publicKey: String, content: String): String {
        val key = KeyFactory.getInstance(ALGORITHM)
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val data = doFinal(Cipher.ENCRYPT_MODE, key, content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /** Decrypts Base64 cipher text with a Base64 PKCS#8 private key; returns UTF-8 text. */
    @JvmStatic
    @Throws(Exception::class)
    fun decrypt(privateKey: String, encrypted: String): String {
        val key = KeyFactory.getInstance(ALGORITHM)
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
        val data = doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(encrypted, Base64.DEFAULT))
        return String(data, Charsets.UTF_8)
    }

    /**
     * Decrypts with [decryptKey] and never throws: blank input, a missing key or any failure
     * gives [default] when one is passed, otherwise an empty string.
     */
    @JvmStatic
    @JvmOverloads
    fun decryptSafety(encrypted: String?, default: String? = null): String {
        if (encrypted.isNullOrBlank() || decryptKey.isEmpty()) return default ?: ""
        return try {
            decrypt(decryptKey, encrypted)
        } catch (e: Exception) {
            LogUtils.e(e)
            default ?: ""
        }
    }

    private fun doFinal(mode: Int, key: Key, input: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, key)
        val keyBytes = ((key as RSAKey).modulus.bitLength() + 7) / 8
        // PKCS#1 v1.5 padding takes 11 bytes of every encrypted block.
        val blockSize = if (mode == Cipher.ENCRYPT_MODE) keyBytes - 11 else keyBytes
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < input.size) {
            val len = minOf(blockSize, input.size - offset)
            out.write(cipher.doFinal(input, offset, len))
            offset += len
        }
        return out.toByteArray()
    }
}
