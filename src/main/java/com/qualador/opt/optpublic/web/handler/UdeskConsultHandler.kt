/*
 * Handles the contactConsultant bridge call by parsing the page's JSON payload into a consultant
 * and branching on its bind flag. If the flag is set, a share dialog opens at once; otherwise the
 * user is asked first, and WXShare runs from the confirm action. The callback is never used, so
 * the page gets no reply.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.optpublic.share.WXShare
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * js回调native发起咨询
 */
class UdeskConsultHandler : AbsBridgeHandler("contactConsultant") {
    /**
     *
    isMerchantBindWechat boolean  true（绑定微信）/false(未绑定微信)
     */
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        val consultant = GsonUtils.getGson().fromJson(data, UdeskConsultant::class.java)
        //已经绑定
        if (consultant.isMerchantBindWechat) {
            val dialog = ShareConsultantDialog(activity)
            // The dialog is set up through chained setters before show, with screenshot sharing
            // turned on.
            dialog.setConsultant(consultant).setShareScreenshot(true).show()
        } else {
            // addConsultantV2 is passed as the clickConfirm lambda rather than called here, so
            // nothing is added until that lambda runs.
            activity.showAskDialog(
                null,
                confirm = "去添加",
                cancel = "取消",
                msg = "添加顾问企业微信，为您提供专属服务",
                clickConfirm = {
                    WXShare(activity).addConsultantV2(consultant)
                }
            )
        }
    }
}
