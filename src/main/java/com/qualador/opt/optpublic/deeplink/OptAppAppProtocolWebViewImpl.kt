/*
 * Extends the default protocol for one AppCompatActivity: it finishes that activity on close,
 * starts an IMEI scan on camera requests, and routes share requests by their comma-separated
 * channel list.
 */
package com.qualador.opt.optpublic.deeplink

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.imeiscanner.ImeiScanHelper
import com.qualador.opt.optpublic.share.ShareBottomSheet
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.share.WXShareType

/**
 * webview页面跳转入口
 */
class OptAppAppProtocolWebViewImpl(val activity: AppCompatActivity) :
    DefaultOptAppProtocolImpl(
        activity
    ) {
    override fun closeWebView() {
        super.closeWebView()
        // finish runs after the inherited behaviour, closing the hosting activity.
        activity.finish()
    }

    override fun navigateToCamera() {
        super.navigateToCamera()
        val context = this.context
        // The scanner needs an Activity, so a context that is not an Activity skips scanning after
        // the parent call.
        if (context is Activity) {
            ImeiScanHelper(context).initiateScan()
        }
    }

    override fun wxShareLink(shareWebPageModel: ShareWebPageModel) {
        val channels = shareWebPageModel.channels.trim().split(",")
        val shareBottomSheet = ShareBottomSheet.newInstance(shareWebPageModel)
        // split always returns at least one entry, so a blank string yields [""], which
        // toIntOrNull rejects.
        if (channels.isNotEmpty() && channels.size > 1) {
            // Two or more entries, such as "1,2", show the bottom sheet, tagged with its class
            // name, so the user can pick.
            shareBottomSheet.show(
                activity.supportFragmentManager, ShareBottomSheet::class.java.name
            )
        } else if (channels.isNotEmpty()) {
            // With one entry, "1" shares to WX_FRIEND and "2" shares to WX_FRIENDS_ZONE, while ""
            // or "x" give null and nothing is shared.
            val type = channels[0].trim().toIntOrNull()
            if (type == ShareChannelType.WECHATFRIENDS.value) {
                shareBottomSheet.shareToWx(
                    activity,
                    WXShareType.WX_FRIEND,
                    shareWebPageModel
                )
            } else if (type == ShareChannelType.WECHATFRIENDSCIRCLE.value) {
                shareBottomSheet.shareToWx(
                    activity,
                    WXShareType.WX_FRIENDS_ZONE,
                    shareWebPageModel
                )
            }
        }
    }


    enum class ShareChannelType(var value: Int) {
        WECHATFRIENDS(1), //微信好友
        WECHATFRIENDSCIRCLE(2); //朋友圈
    }

}
