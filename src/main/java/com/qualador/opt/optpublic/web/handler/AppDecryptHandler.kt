package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.RSAUtils
import com.qualador.opt.optpublic.web.handler.model.AppDecryptItem
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * H5 asks the app to decrypt a text the server returned encrypted. Payload: {"type":0,"data":"..."}.
 */
internal class AppDecryptHandler : AbsBridgeHandler("appCrypt") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        val item = try {
            GsonUtils.getGson().fromJson(value, AppDecryptItem::class.java)
        } catch (e: Exception) {
            null
        }
        callback.onCallBack(doAppCryptStr(item?.type ?: 0, item?.data))
    }

    companion object {
        /**
         * Decrypts [data] with the app's RSA key; blank input or any failure gives "".
         */
        @JvmStatic
        fun doAppCryptStr(type: Int, data: String?): String {
            return RSAUtils.decryptSafety(data)
        }
    }
}
