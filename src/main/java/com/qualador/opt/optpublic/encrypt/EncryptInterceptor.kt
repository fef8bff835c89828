/*
 * Rewrites outgoing OkHttp requests whose method and path appear in the companion lists so their
 * body is sent RSA-encrypted as plain text with a Key-Version header of 1000. intercept first
 * decides from the request method whether the path qualifies. If the request lacks Key-Version, it
 * then reads the body as text, encrypts it with the public key chosen for the current API mode and
 * proceeds with the rebuilt request. Requests that do not qualify, or already carry the header,
 * pass through untouched.
 */
package com.qualador.opt.optpublic.encrypt

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.qualador.opt.net.utils.toTextString
import com.qualador.framelibrary.utils.RSAUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class EncryptInterceptor: Interceptor {
    companion object {
        /**
         * POST paths must equal the encoded path exactly, so "/sj-api/auth/login/" with a trailing
         * slash is not encrypted.
         */
        private val postMethodEncryptPath = arrayListOf(
            "/sj-api/auth/login",
            "/sj-api/auth/forget-password",
            "/sj-api/auth/ajh/info",
            "/sj-api/account/v2/pwd",
            "/sj-api/account/change-mobile/send-message",
            "/sj-api/account/v2/change/mobile",
            "/sj-api/auth/forget/send-message",
            "/sj-api/v2/auth/captcha/login",
            "/sj-api/v2/auth/send/message/login",
            "/sj-api/v2/auth/send/message/register"
        )
        /**
         * While this list and the DELETE list stay empty, find returns null and PUT and DELETE
         * requests are never encrypted.
         */
        private val putMethodEncryptPaths = arrayListOf<String>()
        private val deleteMethodEncryptPaths = arrayListOf<String>()
        /**
         * GET entries match as substrings of the encoded path, so "/sj-api/recycler/deliveries/7"
         * also qualifies.
         */
        private val getMethodEncryptPaths = arrayListOf(
            "/sj-api/merchant/base-info",
            "/sj-api/recycler/delivery",
            "/sj-api/merchant-entry/detail",
            "/sj-api/recycler/deliveries",
            "/recycler-api/recycler-order/find/v2"
        )


    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        run {
            chain.request()
        }.let { req ->
            return chain.proceed(
                run {
                    // find returns the first matching entry or null; entries are non-blank, so
                    // isNotBlank is true whenever one matches and the elvis turns null into false.
                    when(req.method) {
                        "POST" -> (postMethodEncryptPath.contains(url.encodedPath))
                        "PUT" -> putMethodEncryptPaths.find { url.encodedPath.contains(it) }?.isNotBlank() ?: false
                        "GET" -> getMethodEncryptPaths.find { url.encodedPath.contains(it) }?.isNotBlank() ?: false
                        "DELETE" -> deleteMethodEncryptPaths.find { url.encodedPath.contains(it) }?.isNotBlank() ?: false
                        else -> false
                    }
                }.let { needEncrypt ->
                    if (needEncrypt && req.header("Key-Version") == null) {
                        val content = chain.request().body?.toTextString()
                        // A request without a body only gains the header, which also marks it as
                        // handled.
                        if (content == null) {
                            chain.request().newBuilder().header("Key-Version", "1000").build()
                        } else {
                            try {
                                // The RSA public key depends on whether the app talks to the production environment
                                val key = if (ApiMode.PRODUCT.mode == ApiConstant.getApiModeEnum().mode) "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwGdI6FBSptGXZEvVBc1x+xv8mZRmB4lNK44/ZkVQToU3egvCykZZUavhhxYxlow+yBQ+ke+ysaaNHTaHA8Qc8tPVERbfOw6T6lHE+nJkiqCwD7rNmUgM5D+5nIG0HVRS0/WyOP+6KvCgH3kKhoSvw3PIIzDJlmsZifqfSh4LcZwIDAQAB" else "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNSGFGHdtUKaRJm90ZAA0fg61mxaJJbsknU4RfeDB1oM6WgqKR/mJyGntemrTzW+fG/d8fVgAh8Ey39OnhW3fIKUoR/0H1yA9C64pskrvnZQAhq7YTsmPx2NGVCJBygCcafNSffV2rysVmJCTjJcgX/TwlF/JHaDnsNlaEwp78pQIDAQAB"
                                // The ciphertext returned by RSAUtils.encrypt becomes a text/plain
                                // UTF-8 body in place of the original content and content type.
                                val body = RequestBody.create("text/plain; charset=utf-8".toMediaTypeOrNull(), RSAUtils.encrypt(key, content))
                                // post(body) sets the method to POST, so a qualifying GET leaves
                                // as a POST carrying the ciphertext; the Key-Version header added
                                // here makes a later pass skip this request.
                                chain.request().newBuilder().header("Key-Version", "1000").post(body).build()
                            } catch (e: Exception) {
                                // Rethrowing as IOException reports the encryption failure to the
                                // caller as a failed call.
                                throw IOException("Failed to encrypt request body", e)
                            }
                        }
                    } else {
                        // Non-qualifying requests and those already carrying Key-Version proceed
                        // unchanged.
                        req
                    }
                }
            )
        }
    }
}
