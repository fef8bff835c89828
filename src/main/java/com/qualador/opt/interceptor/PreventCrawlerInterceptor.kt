/*
 * Watches responses for HTTP 405. Each one is tracked as a waf_405 event, and the topmost
 * FragmentActivity shows a prompt dialog. The body is then replaced with the prompt text, while
 * the 405 status and headers stay. A flag stops a second dialog from opening while one is shown,
 * and either dialog button clears it.
 */
package com.qualador.opt.interceptor

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.qualador.opt.R
import com.qualador.opt.ahs_kernel.tracking.TrackData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.showAskDialog
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import java.io.IOException

/**
 * 接口防爬虫机制
 * 服务端返回 405 时弹窗提示并替换响应体
 */
class PreventCrawlerInterceptor(val context: Context) : Interceptor {

    private val mHandler = Handler(Looper.getMainLooper())

    private var mShowDialog = false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (response.code == 405) {
            TrackManager.track(TrackData.event("waf_405", extra = mapOf("url" to request.url)))
            val alertMsg = context.getString(R.string.prevent_crawler)
            val activity = ActivityController.getTopActivity()
            if (activity is FragmentActivity && !mShowDialog) {
                mShowDialog = true
                // Interceptors run on OkHttp threads, so the dialog is posted to the main looper.
                mHandler.post {
                    activity.showAskDialog(
                        msg = alertMsg,
                        clickConfirm = {
                            mShowDialog = false
                        },
                        click = {
                            mShowDialog = false
                        }
                    )
                }
            }
            // The replacement reuses the original content type, or none if the body was null, and
            // the original is closed afterwards to release its resources.
            val originalBody = response.body
            response = response.newBuilder()
                .body(alertMsg.toResponseBody(originalBody?.contentType()))
                .build()
            originalBody?.close()
        }
        return response
    }
}
