/*
 * Launches a WeChat mini program through the WeChat open SDK. It stops with a toast if WeChat is
 * not installed. Otherwise it builds a launch request, checks its arguments, sends it, and reports
 * through the optional callbacks.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 拉起微信小程序
 *
 * @param context 上下文（建议传 applicationContext，避免内存泄漏）
 * @param ghAppId 小程序原始ID（gh_XXXXXXXXXX）
 * @param path 小程序路径（可为 null）
 * @param onArgsInvalid 参数校验失败回调
 * @param onSent 请求已发送回调
 * @param isRelease 是否强制打开正式版
 */
fun launchWeChatMiniProgram(
    context: Context,
    ghAppId: String,
    path: String?,
    onArgsInvalid: (() -> Unit)? = null,
    onSent: (() -> Unit)? = null,
    isRelease: Boolean = false,
) {
    val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!wxapi.isWXAppInstalled) {
        ToastUtils.showToast("请先安装微信")
        return
    }

    // A null path becomes an empty string; the release build is chosen when the API mode is
    // PRODUCT or isRelease forces it, and any other case opens the trial build.
    val req = WXLaunchMiniProgram.Req().apply {
        this.userName = ghAppId
        this.path = path.orEmpty()
        // 正式版
        miniprogramType = if (ApiConstant.getApiModeEnum() == ApiMode.PRODUCT || isRelease) {
            0
        } else {
            // 体验版
            2
        }
    }

    // A failed checkArgs returns before sending, and onArgsInvalid is the only signal.
    if (!req.checkArgs()) {
        onArgsInvalid?.invoke()
        return
    }

    // onSent runs as soon as the request has been passed to sendReq.
    wxapi.sendReq(req)
    onSent?.invoke()
}
