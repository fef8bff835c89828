/*
 * Turns failures from network calls into UI reactions. handleError switches on the exception type.
 * API and HTTP errors carry a code and go to handlerException, while connection, timeout, JSON and
 * WAF failures get a toast directly. handlerException silences retry codes and two specific codes,
 * and routes some codes to phone binding or to clearing a stored third-party id. Login-expired
 * codes clear WebView cookies and open the login deep link, and any other code shows a toast.
 */
package com.qualador.opt.optpublic.base

import android.content.Intent
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.exceptions.WafException
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.captcha.error.isRetryErrorCode
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.ClearUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object BaseErrorHandler {

    // 需要重新登录的错误码
    val NOT_LOGIN_CODE =
        arrayOf(401, 403, 10000010, 10000101, 10000020)

    private fun handlerException(code: Int, e: Throwable) {
        // Branch order matters: a code that passes isRetryErrorCode is swallowed even if it is
        // also in NOT_LOGIN_CODE.
        when {
            isRetryErrorCode(code) -> {
            }
            code == 10000402 || code == 10000409 -> {
            }
            code == 11000002 -> {
                DeepLinkContract.bindPhone()
            }
            code == 11000001 -> {
                TokenSpUtils.clearThirdPartyUnionId()
            }
            NOT_LOGIN_CODE.contains(code) -> {
                ClearUtil.clearWebViewCookie()
                val uri = DeepLinkContract.loginUri()?.asUri()
                // Launches from the top activity if one exists; otherwise NEW_TASK is needed to
                // start from a non-activity context, and CLEAR_TASK drops the old back stack.
                ActivityController.getTopActivity()?.let {
                    uri?.launch(it)
                } ?: kotlin.run {
                    uri?.launch(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            else -> {
                ToastUtils.showErrorToast(e)
            }
        }
    }

    fun handleError(e: Throwable?) {
        // A null throwable does nothing.
        e?.let { throwable ->
            when (throwable) {
                is ApiException -> {
                    handlerException(throwable.code,throwable)
                }
                is HttpException -> {
                    // Uses the HTTP status code, so a 401 or 403 response goes to the login flow.
                    handlerException(throwable.code(),Exception("网络请求失败，请稍后重试：" + throwable.message()))
                }
                is com.qualador.opt.net.exceptions.HttpException -> {
                        handlerException(throwable.code,Exception(throwable.message))
                }
                is UnknownHostException,
                is ConnectException -> {
                    ToastUtils.showToast(R.string.pls_retry_later)
                }
                is SocketTimeoutException -> {
                    ToastUtils.showToast("网络请求超时")
                }
                is JsonParseException, is JsonSyntaxException -> {
                    ToastUtils.showErrorToast(Throwable("服务器开小差了"))
                }
                is WafException -> {
                    // With message "blocked" and cptCode 7 the toast reads "blocked:7"; a null
                    // cptCode gives just "blocked".
                    ToastUtils.showToast("${throwable.message}${throwable.cptCode?.let { ":${it}" } ?: ""}")
                }
                else -> {
                    // Falls back to a fixed text when the exception has no message.
                    ToastUtils.showErrorToast(Exception(throwable.message ?: "网络请求失败，请稍后重试"))
                }
            }
        }
    }


}
