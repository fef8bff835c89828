/*
 * Bridge handler registered as aliPay that starts an Alipay payment from the order string in the
 * payload and answers the page with a JSON result. A null or empty payload, or any exception while
 * parsing or starting, answers with null instead.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.tools.thirdpay.ThirdPayTool
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayResp
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayResult
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayType
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class AliPayHandler : AbsBridgeHandler("aliPay") {
    /**
     * One tool per handler, and its pay callback is set again before every payment.
     */
    private val thirdPayTool = ThirdPayTool()
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        payload: String?,
        callback: OnBridgeCallback,
    ) {
        if (payload == null || payload.isEmpty()) {
            callback.onCallBack(null)
            return
        }
        try {
            val aliPayReq = GsonUtils.GsonToBean(payload, AliPayReq::class.java)
            thirdPayTool.setOnAliPayCallback {
                val resp = H5ThirdPayResp(H5ThirdPayType.ALIPAY.type)
                // Maps the resultStatus code to a page result: 9000 is success, 8000 processing,
                // 6001 cancelled and 6004 unknown, and any other code counts as failed, so 4000
                // reports failure.
                when (it.result.resultStatus) {
                    "9000" -> {
                        //支付成功
                        resp.result = H5ThirdPayResult.SUCCESS.result
                    }
                    "8000" -> {
                        //支付处理中
                        resp.result = H5ThirdPayResult.PROCESSING.result
                    }
                    "6001" -> {
                        //支付取消
                        resp.result = H5ThirdPayResult.USER_CANCEL.result
                    }
                    "6004" -> {
                        //未知
                        resp.result = H5ThirdPayResult.UNKNOWN.result
                    }
                    else -> {
                        resp.result = H5ThirdPayResult.FAILED.result
                    }
                }
                // The response carries the Alipay type plus the mapped result, serialized to JSON.
                callback.onCallBack(GsonUtils.beanToJson(resp))
            }
            thirdPayTool.startAliPay(activity, aliPayReq.orderStr)
        } catch (e: Exception) {
            callback.onCallBack(null)
            LogUtils.e(e.message)
        }
    }
}
