/*
 * Encrypts the body of any request that opts in through the x-opt-ace-encrypt header, using an RSA
 * public key. Opted-in requests are resent with the ciphertext as a UTF-8 plain-text body, with a
 * key version header added and the opt-in header removed; all other requests pass on unchanged.
 */
package com.qualador.opt.ace.encrypt

import com.qualador.framelibrary.utils.RSAUtils
import com.qualador.opt.net.utils.toTextString
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response

class AceEncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // A missing header, or any value other than "true" (case ignored), means no encryption.
        val encrypt = original.header("x-opt-ace-encrypt")?.toBoolean() ?: false
        if (!encrypt) return chain.proceed(chain.request())

        val body = chain.request().body
        val textBody = body?.toTextString() ?: return chain.proceed(chain.request())
        val requestBody = try {
            val media = "text/plain; charset=utf-8".toMediaType()
            val encryptBody = RSAUtils.encrypt(PRODUCT_PUBLIC_KEY, textBody)
            RequestBody.create(media, encryptBody)
        } catch (e: Exception) {
            // If encryption fails, the original unencrypted request is sent instead.
            return chain.proceed(original)
        }
        // post() makes the outgoing request a POST whatever its original method was.
        return chain.proceed(
            original
                .newBuilder()
                .header("Ace-Key-Version", "3.0.5")
                .removeHeader("x-opt-ace-encrypt")
                .post(requestBody)
                .build()
        )
    }

    companion object {
        // RSA public key used to encrypt the request body
        private const val PRODUCT_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuUXp2vRjxX4PrdRB6mtpPz015oR5wk0HSPp0yZkbYKSI3nOD4m6uk+vobTl42Abo2X0HdBeNiss+tpyUQUBOsKSlvQbKlyf+PWhA1x6chhrpcrulxrOjRbDWVSLxBRIkkXwirVeZVmWKRupPonEqrYqMMluHIkSJZQgYpM8QxlwIDAQAB"
    }
}
