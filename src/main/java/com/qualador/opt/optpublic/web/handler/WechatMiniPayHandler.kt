/*
 * Handles the wechatMiniPay bridge call by parsing the JSON into a MiniPayItem and routing on its
 * jumpType to either open a WeChat mini program or send a WeChat app payment request. The handler
 * only forwards to doWechatMiniPay, which sits on the companion so any Context with a plain string
 * callback can use it. When exts is non-empty, its appId registers an IWXAPI, which only the
 * PHT_PAY_WxPay route uses. The mini-program routes build a userName and path and hand them to
 * launchWeChatMiniProgram, whose callbacks send the error or success JSON.
 */
package com.qualador.opt.optpublic.web.handler

import android.content.Context
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.utils.launchWeChatMiniProgram
import com.qualador.opt.optpublic.web.handler.model.BridgeResponse
import com.qualador.opt.optpublic.web.handler.model.JumpType
import com.qualador.opt.optpublic.web.handler.model.MiniPayItem
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信小程序支付
 */
class WechatMiniPayHandler : AbsBridgeHandler("wechatMiniPay") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        json: String?,
        callback: OnBridgeCallback
    ) {
        doWechatMiniPay(activity, json) {
            callback.onCallBack(it)
        }
    }

    companion object {
        fun doWechatMiniPay(context: Context, json: String?,callback: (String) -> Unit) {
            // A null json, or any input Gson maps to null, reaches the else at the end and gets
            // the -1 parameter-error response.
            val miniPayResp = GsonUtils.getGson().fromJson<MiniPayItem?>(
                json,
                object : TypeToken<MiniPayItem?>() {}.type
            )
            if (miniPayResp != null) {
                var realAppId = ""
                var iwxapi: IWXAPI? = null
                // The appId is read from the exts map, not from the item's appId field. Without
                // exts, realAppId stays empty and iwxapi stays null, which sends PHT_PAY_WxPay to
                // its parse-error toast.
                if (miniPayResp.exts != null && miniPayResp.exts!!.isNotEmpty()) {
                    realAppId = miniPayResp.getExtValue("appId") ?: ""
                    //注册到微信
                    iwxapi = WXAPIFactory.createWXAPI(context, realAppId, true)
                    iwxapi.registerApp(realAppId)
                }
                // The type is looked up again by its enum name, so every jumpType without its own
                // branch takes the else route.
                val jumpType = JumpType.fromStringOrDefault(miniPayResp.jumpType.name)
                val userName: String
                val path: String
                when (jumpType) {
                    JumpType.PHT_PAY -> {
                        path =
                            "pages/pay-order/index?transactionId=" + miniPayResp.transactionId + "&token=" + miniPayResp.token
                        userName = "<PHT_PAY_MINI_PROGRAM_ID>"
                        // The path is built before these checks, so the checks only decide whether
                        // the launch happens; a missing transactionId or token ends with a toast.
                        if (miniPayResp.transactionId == null || miniPayResp.transactionId!!.isEmpty()) {
                            ToastUtils.showToast("transactionId为空")
                            return
                        }
                        if (miniPayResp.token == null || miniPayResp.token!!.isEmpty()) {
                            ToastUtils.showToast("token为空")
                            return
                        }
                    }

                    JumpType.WECHAT_APPLET -> {
                        path = "pages/wx-pay/index?transactionId=" + miniPayResp.transactionId
                        userName = "<WECHAT_APPLET_MINI_PROGRAM_ID>"
                        if (miniPayResp.transactionId == null || miniPayResp.transactionId!!.isEmpty()) {
                            ToastUtils.showToast("transactionId为空")
                            return
                        }
                    }

                    JumpType.PHT_PAY_WxPay -> {
                        // Pays through the WeChat app instead of a mini program. The fields come
                        // from exts keys, a missing key is sent as an empty string, and
                        // packageValue is the fixed Sign=WXPay value that WeChat app payment
                        // expects.
                        if (realAppId.isNotEmpty() && iwxapi != null) {
                            val payReq = PayReq()
                            payReq.appId = realAppId
                            payReq.partnerId = miniPayResp.getExtValue("subMchId") ?: ""
                            payReq.prepayId = miniPayResp.getExtValue("prepayId") ?: ""
                            payReq.packageValue = "Sign=WXPay"
                            payReq.nonceStr = miniPayResp.getExtValue("nonceStr") ?: ""
                            payReq.timeStamp = miniPayResp.getExtValue("timeStamp") ?: ""
                            payReq.sign = miniPayResp.getExtValue("paySign") ?: ""
                            iwxapi.sendReq(payReq)
                        } else {
                            ToastUtils.showToast("解析异常")
                        }
                        // Returns in both cases, so the mini-program launch below is skipped.
                        return
                    }

                    else -> {
                        val appId = miniPayResp.appId
                        val path2 = miniPayResp.path
                        val tradeNo = miniPayResp.tradeNo
                        val userName2 = miniPayResp.ghAppId
                        // All four values must be non-empty; ghAppId becomes the launch userName,
                        // while appId is only checked.
                        if (appId.isNullOrEmpty() || path2.isNullOrEmpty() || tradeNo.isNullOrEmpty() || userName2.isNullOrEmpty()) {
                            callback.invoke(BridgeResponse.error(-1, "参数异常").json())
                            return
                        }
                        userName = userName2
                        // For example, path "pages/order" with tradeNo "T1" gives
                        // "pages/order?tradeNo=T1".
                        path = "$path2?tradeNo=$tradeNo"
                    }
                }
                // Only the PHT_PAY, WECHAT_APPLET and else routes reach this after their checks
                // pass; success(true) is reported once the launch request is sent.
                launchWeChatMiniProgram(
                    context,
                    userName,
                    path,onArgsInvalid = {
                        callback.invoke(BridgeResponse.error(-1, "参数异常").json())
                    },
                    onSent = {
                        callback.invoke(BridgeResponse.success(true).json())
                    })
            } else {
                callback.invoke(BridgeResponse.error(-1, "参数异常").json())
            }
        }
    }
}
