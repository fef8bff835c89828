/*
 * Wraps the TigerTally SDK in a singleton: initAVMP starts the SDK with an API key read from
 * native code, avmpSign signs request bodies, and setAccount binds an account. cptBuild shows a
 * slider captcha and records failure codes in the given WafException, while cptCheck tests a
 * captcha cookie against a JSON body. Every public method is synchronized on the object, so SDK
 * calls made through it never overlap.
 */
package com.qualador.opt.net.alisdk

import android.app.Activity
import android.app.Application

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.net.exceptions.WafException
import com.aliyun.TigerTally.TigerTallyAPI
import com.aliyun.TigerTally.captcha.api.TTCaptcha

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object AliSdkSignUtils {
    init {
        // Runs on first access to the object, so the native library is loaded before the external
        // getApiKey can be called.
        System.loadLibrary("httpcore-lib")
    }

    /**
     * A null body returns null without calling the SDK; otherwise the body's UTF-8 bytes are
     * passed to vmpSign.
     */
    @Synchronized
    fun avmpSign(requestBody: String?) = requestBody?.let {
        try {
            //JNI调用，对Body的byte数组签名
            TigerTallyAPI.vmpSign(1, it.toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            // An encoding failure prints the stack trace and yields null, the same result as a
            // null body.
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    fun initAVMP(application: Application): Boolean {
        // The raw result code is logged before it is reduced to a boolean.
        val res = TigerTallyAPI.init(application, getApiKey(), TigerTallyAPI.CollectType.NOT_GRANTED)
        LogUtils.d("TigerTally SDK init res：$res")
        //0成功
        return 0 == res
    }

    /**
     * @param account 账号，为null时传入空字符串
     * */
    @Synchronized
    fun setAccount(account: String?) {
        TigerTallyAPI.setAccount(account ?: "")
    }

    @Synchronized
    fun cptBuild(
        activity: Activity,
        wafException: WafException,
        success: (String) -> Unit = {},
        failed: (String) -> Unit = {},
        error: (Int) -> Unit = {},
    ) {
        // The captcha uses Chinese text, cannot be cancelled, and hides its trace id.
        val option = TTCaptcha.TTOption().apply {
            language = "cn"
            cancelable = false
            slideColor = "#FA482D"
            hideTraceId = true
        }
        // Each callback passes its value to the matching lambda and then dismisses the captcha;
        // success leaves wafException.cptCode untouched, while error and failed store their code
        // there.
        TigerTallyAPI.cptCreate(activity, option, object : TTCaptcha.TTListener {
            override fun success(captcha: TTCaptcha?, captchaResult: String) {
                success.invoke(captchaResult)
                captcha?.dismiss()
            }

            override fun error(captcha: TTCaptcha?, code: Int, message: String) {
                wafException.cptCode = code.toString()
                error.invoke(code)
                captcha?.dismiss()
            }

            override fun failed(captcha: TTCaptcha?, code: String) {
                wafException.cptCode = code
                failed.invoke(code)
                captcha?.dismiss()
            }
        }).show()
    }

    @Synchronized
    fun cptCheck(cptCookie: String?, jsonBody: String?): Boolean {
        // Only result 0 passes; any other code, for example 1, returns false.
        val res = TigerTallyAPI.cptCheck(cptCookie, jsonBody)
        //not 0 fail
        return 0 == res
    }

    private external fun getApiKey(): String
}
