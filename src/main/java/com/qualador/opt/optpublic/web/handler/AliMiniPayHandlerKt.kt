/*
 * Turns a bridge payload into an alipays deep link that opens an Alipay mini program page, then
 * launches it through the activity result registry. The payload is parsed into MiniPayItem and
 * checked for the fields its jump type needs, and a missing field ends with a toast and no launch.
 */
@file:JvmName("AliMiniPayHandlerKt")

package com.qualador.opt.optpublic.web.handler

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.utils.SimpleActivityContract
import com.qualador.opt.optpublic.web.handler.model.JumpType
import com.qualador.opt.optpublic.web.handler.model.MiniPayItem
import com.google.gson.reflect.TypeToken

import timber.log.Timber

fun launchAliMiniPay(activity: AppCompatActivity, payload: String?) {
    val miniPayItem = GsonUtils.getGson()
        .fromJson<MiniPayItem?>(payload, object : TypeToken<MiniPayItem?>() {}.type)

    //注意这个appId是支付宝小程序的唯一ID
    val appId = "YOUR_ALIPAY_MINI_APP_ID"
    val page: String?

    if (miniPayItem == null) {
        ToastUtils.showToast("参数异常")
        return
    }

    // The enum is round-tripped through its name; PHT_PAY uses the fixed app ID and a built-in
    // pay-order page, while every other type uses the app ID and path from the payload.
    val nativeUri = when (JumpType.fromStringOrDefault(miniPayItem.jumpType.name)) {
        JumpType.PHT_PAY -> {
            //页面跳转的参数是否为空
            if (miniPayItem.token.isNullOrEmpty() || miniPayItem.transactionId.isNullOrEmpty()) {
                ToastUtils.showToast("参数异常")
                return
            }
            page = "pages/pay-order/index?transactionId=${miniPayItem.transactionId}&token=${miniPayItem.token}"
            Uri.parse("alipays://platformapi/startapp").buildUpon()
                //appId 是指支付宝小程序的唯一Id
                .appendQueryParameter("appId", appId)
                //page是指支付对应跳转的页面
                .appendQueryParameter("page", page)
                .build()
        }
        else -> {
            //页面跳转的参数是否为空
            if (miniPayItem.appId.isNullOrEmpty() || miniPayItem.path.isNullOrEmpty() || miniPayItem.tradeNo.isNullOrEmpty()) {
                ToastUtils.showToast("参数异常")
                return
            }
            // For example, path pages/a with tradeNo T1 gives page pages/a?tradeNo=T1, which
            // appendQueryParameter encodes as one parameter value.
            page = "${miniPayItem.path}?tradeNo=${miniPayItem.tradeNo}"
            Uri.parse("alipays://platformapi/startapp").buildUpon()
                //appId 是指支付宝小程序的唯一Id
                .appendQueryParameter("appId", miniPayItem.appId)
                //page是指支付对应跳转的页面
                .appendQueryParameter("page", page)
                .build()
        }
    }

    try {
        val intent = Intent("android.intent.action.VIEW", nativeUri)

        // Registers a new callback under the key alipay on each call and only logs the result; any
        // exception, including no app being able to handle the intent, shows the not-installed
        // toast.
        activity.activityResultRegistry
            .register("alipay", SimpleActivityContract()) {
                Timber.e("[${it.resultCode}] ${it.data?.extras?.keySet()}")
            }
            .launch(intent)
    } catch (e: Exception) {
        //未安装支付宝
        ToastUtils.showToast("未安装支付宝")
    }
}
