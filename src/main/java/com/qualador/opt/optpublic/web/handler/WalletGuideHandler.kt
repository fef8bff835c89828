/*
 * Keeps the wallet guide read flag in shared preferences and replies with whether the guide should
 * show. A call may first save a new flag and only then read it back, so a flag written by the same
 * call already counts in the reply. Replies are JSON with code 0 and data 1 or 0.
 */
package com.qualador.opt.optpublic.web.handler

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.utils.fromJson
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.user.OptUserService
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

//webView通知钱包引导阅读结果，并返回是否需要展示引导
class WalletGuideHandler : AbsBridgeHandler("walletGuide") {

    //更新阅读结果
    private fun updateDataSource(read: Int) {
        SharedPreUtils.getPreference()
            .edit()
            .putInt(spKey(), read)
            .apply()
    }

    private fun spKey(): String {
        // The key comes from the class's simple name, so renaming the class changes the key and
        // leaves earlier saved values unread.
        return "${WalletGuideHandler::class.java.simpleName}_read"
    }

    private fun getReadState(): Int {
        // Returns 0 when nothing has been saved yet.
        return SharedPreUtils.getPreference().getInt(spKey(), 0)
    }

    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        val map: WalletGuideData? = data?.fromJson()
        // Only type 1 writes. A null payload or any other type leaves the stored flag as it was;
        // for example, {"type":1,"read":1} stores 1.
        if (map?.type == 1) {
            updateDataSource(map.read)
        }

        val isNoviceStage =
            ServiceManager.getService(OptUserService::class.java).merchantProperties
                .isNoviceStage
        // In the novice stage, a stored 1 gives data 0, and any other value, including the default
        // 0 or say 2, gives 1. Outside that stage the reply is always 0.
        if (isNoviceStage) {
            //新手阶段：未阅读过时返回1
            val response = WalletGuidResponse(
                code = 0,
                data = if (getReadState() == 1) 0 else 1,
                message = null
            ).toJson()
            callback.onCallBack(response)
        } else {
            val response = WalletGuidResponse(
                code = 0,
                data = 0,
                message = null
            ).toJson()
            callback.onCallBack(response)
        }
    }

    @Keep
    data class WalletGuideData(
        val type: Int = 0,
        val read: Int = 0
    )

    @Keep
    data class WalletGuidResponse(
        val code: Int,
        val data: Int,
        val message: String?
    )

}
