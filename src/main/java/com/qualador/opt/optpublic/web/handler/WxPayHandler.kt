/*
 * Starts a WeChat app payment from the bridge JSON and reports the outcome to the page. The JSON
 * is mapped to WxPayParam and handed to a ThirdPayTool held by the handler. The result listener is
 * set before startWxPay, so the result becomes an H5ThirdPayResp JSON for this call's callback.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.tools.thirdpay.ThirdPayTool
import com.qualador.opt.optpublic.tools.thirdpay.WxPayParam
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayResp
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayResult
import com.qualador.opt.optpublic.web.handler.model.H5ThirdPayType
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信支付
 */
class WxPayHandler : AbsBridgeHandler("wxPay") {
    /**
     * There is one tool per handler instance, and each handle call sets its listener again.
     */
    private val thirdPayTool = ThirdPayTool()

    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        json: String?,
            callback: OnBridgeCallback
    ) {
        // Empty or missing input is answered with a null payload, not an error object.
        if(json.isNullOrEmpty()){
            callback.onCallBack(null)
        } else {
            try {
                val wxPayBean = GsonUtils.GsonToBean(json, WxPayParam::class.java)
                thirdPayTool.setOnWxPayCallback { wxPayResp ->

                    val resp = H5ThirdPayResp(H5ThirdPayType.WECHAT.type)
                    // Maps the SDK result code: ERR_OK to SUCCESS, user cancel to USER_CANCEL,
                    // unsupported to UNKNOWN, and any other code to FAILED.
                    when (wxPayResp.resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            resp.result = H5ThirdPayResult.SUCCESS.result
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            resp.result = H5ThirdPayResult.USER_CANCEL.result
                        }
                        BaseResp.ErrCode.ERR_UNSUPPORT -> {
                            resp.result = H5ThirdPayResult.UNKNOWN.result
                        }
                        else -> {
                            resp.result = H5ThirdPayResult.FAILED.result
                        }
                    }
                    callback.onCallBack(GsonUtils.beanToJson(resp))
                }

                // A null parse result throws here and, like a Gson error, is caught below, so the
                // page receives null and the message is logged.
                thirdPayTool.startWxPay(wxPayBean!!)
            } catch (e: Exception) {
                callback.onCallBack(null)
                LogUtils.e(e.message)
            }
        }
    }

}
