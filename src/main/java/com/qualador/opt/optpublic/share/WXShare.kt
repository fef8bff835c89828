/*
 * Wraps the WeChat Open SDK to share web pages, images or prebuilt messages, open the WeChat app,
 * and launch a mini program that shows a consultant's QR code. A single IWXAPI is created and
 * registered with the app id when the object is built. Every public method first checks that
 * WeChat is installed; if it is not, it shows a toast and returns. Share methods build a
 * SendMessageToWX.Req with a transaction string from buildTransaction, choose the scene from
 * WXShareType, and turn bitmaps into PNG bytes through bmpToByteArray.
 */
package com.qualador.opt.optpublic.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.IOException

class WXShare(val context: Context) {
    //appId
    private val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * The same app id goes to createWXAPI and registerApp, so both must change together; the true
     * argument asks the SDK to check the app signature.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, APP_ID, true);

    init {
        api.registerApp(APP_ID)
    }

    /**
     * Sends a message the caller has already built; the tag prefixes the transaction id, and every
     * type other than WX_FRIENDS_ZONE goes to a one-to-one chat.
     */
    fun shareToWX(mediaMessage: WXMediaMessage, shareType: WXShareType, tag: String) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.weixin_not_install))
            return
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = buildTransaction(tag)
        req.message = mediaMessage
        req.scene =
            if (shareType == WXShareType.WX_FRIENDS_ZONE) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    fun shareWebPageToWX(shareWebPageModel: ShareWebPageModel, shareType: WXShareType) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.weixin_not_install))
            return
        }

        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareWebPageModel.webUrl
        val msg = WXMediaMessage(webPage)
        msg.title = shareWebPageModel.webTitle
        msg.description = shareWebPageModel.desc
        // The thumbnail is optional and is encoded without recycling, so the caller still owns the
        // bitmap.
        shareWebPageModel.webThumbBitMap?.apply {
            msg.thumbData = bmpToByteArray(this, false)
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webPage")
        req.message = msg
        req.scene =
            if (shareType == WXShareType.WX_FRIENDS_ZONE) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    /**
     * 分享图片
     */
    fun shareImageToWX(bp: Bitmap) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.weixin_not_install))
            return
        }

        // 初始化WXMediaMessage 对象
        val imageObject = WXImageObject(bp)
        val mediaMessage = WXMediaMessage()
        mediaMessage.mediaObject = imageObject
        // 设置缩经略图
        val thumbBmp = Bitmap.createScaledBitmap(bp, 120, 120, true)
        // The caller's bitmap is recycled right after the 120x120 thumbnail is scaled from it, so
        // callers must not reuse it after this call; the scaled copy is recycled inside
        // bmpToByteArray.
        bp.recycle()
        mediaMessage.thumbData = bmpToByteArray(thumbBmp, true)
        // 构造Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = mediaMessage
        // Image shares always go to a one-to-one chat, because this method takes no WXShareType.
        req.scene = SendMessageToWX.Req.WXSceneSession
        // 调用api接口，发送数据到微信
        api.sendReq(req)

    }

    /**
     * 跳转微信
     */
    fun jumpToWX() {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.weixin_not_install))
            return
        }
        val intent = Intent(Intent.ACTION_MAIN)
        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK lets the explicit launcher component start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = cmp
        context.startActivity(intent)
    }

    /**
     * 加专家好友
     */
    fun addConsultant(udeskConsultant: UdeskConsultant) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        // Production API mode opens the released mini program, and any other mode opens the
        // preview build.
        val miniprogramType = if (ApiConstant.getApiModeEnum() == ApiMode.PRODUCT) {
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        } else {
            WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        }
        // Without advisor info the method returns silently, with no toast.
        val consultantInfo = udeskConsultant.sfeAdvisorInfoDTO ?: return
        val req = WXLaunchMiniProgram.Req().also {
            it.userName = "YOUR_MINI_PROGRAM_ID" //微信小程序原始id
            // A null QR code or name becomes an empty query value rather than the text "null".
            it.path = "pages/service-qrcode/index?wechatQrcode=${consultantInfo.wechatQrcode ?: ""}&name=${consultantInfo.name ?: ""}"
            it.miniprogramType = miniprogramType//可选打开 开发版，体验版和正式版
        }
        api.sendReq(req)
    }
    /**
     * 加专家好友（传商家id和顾问id）
     */
    fun addConsultantV2(udeskConsultant: UdeskConsultant) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        val miniprogramType = if (ApiConstant.getApiModeEnum() == ApiMode.PRODUCT) {
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        } else {
            WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        }
        val consultantInfo = udeskConsultant.sfeAdvisorInfoDTO ?: return
        val req = WXLaunchMiniProgram.Req().also {
            it.userName = "YOUR_MINI_PROGRAM_ID" //微信小程序原始id
            // Targets a different page from addConsultant and also passes the merchant id, adviser
            // id and introduction, with each null sent as an empty value.
            it.path = "pages/counselor-qrcode/index?wechatQrcode=${consultantInfo.wechatQrcode ?: ""}&name=${consultantInfo.name ?: ""}&encryptedMerchantId=${udeskConsultant.encryptedMerchantId ?: ""}&encryptedAdviserId=${consultantInfo.encryptedAdviserId ?: ""}&introduction=${consultantInfo.introduction ?: ""}"
            it.miniprogramType = miniprogramType//可选打开 开发版，体验版和正式版
        }
        api.sendReq(req)
    }

    /**
     * 创造唯一的码
     */
    private fun buildTransaction(type: String?): String? {
        // Appends the current milliseconds to the type; for example, "img" at 1234 ms gives
        // "img1234". Same-type calls within one millisecond get equal strings.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()

    }

    /**
     * 位图转PNG字节数组
     */
    private fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; the bitmap is recycled only after
        // compressing, and only when needRecycle is set.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        // The bytes are copied out before closing, and closing a ByteArrayOutputStream has no
        // effect, so the catch only logs.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: IOException) {
            LogUtils.e(e.message)
        }
        return result
    }

}
