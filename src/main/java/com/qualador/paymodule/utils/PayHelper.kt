/*
 * Starts Alipay and WeChat Pay payments from app code. For Alipay, PayTask.payV2 runs on a new
 * thread, and the result map goes to a shared main-looper AlipayHandler, which posts it as an
 * event. For WeChat Pay, the given fields fill a PayReq, which is sent through the API that
 * WeChatHelper.register created. register must therefore run before payByWxpay, or the request is
 * skipped without notice.
 */
package com.qualador.paymodule.utils

import android.app.Activity
import android.os.Looper
import android.os.Message

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.paymodule.R
import com.qualador.paymodule.wxpay.WeChatHelper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq

class PayHelper private constructor() {

  companion object {

    /**
     * Bound to the main looper, so the result event is posted from the main thread even though
     * payV2 runs on a worker thread.
     */
    private val handler = AlipayHandler(Looper.getMainLooper())

    @JvmStatic
    fun payByAlipay(activity: Activity, orderInfo: String) {
      try {
        Thread(Runnable {
          val transactionRawMap = PayTask(activity).payV2(orderInfo, true)
          val message = Message()
          // AlipayHandler.handleMessage acts only on what = 1.
          message.what = 1
          message.obj = transactionRawMap
          handler.sendMessage(message)
        }).start()
      } catch (e: Exception) {
        ToastUtils.showToast(R.string.pay_lib_invoke_alipay_sdk_failed)
      }
    }

    @JvmStatic
    fun payByWxpay(
      appId: String,
      partnerId: String,
      prepayId: String,
      nonceStr: String,
      packageValue: String,
      timestamp: String,
      sign: String
    ) {
      try {
        // Returns without a toast when WeChatHelper.register has not been called yet.
        val api = WeChatHelper.getWxApi() ?: return
        if (!api.isWXAppInstalled) {
          ToastUtils.showToast(R.string.pay_lib_wx_app_not_installed)
          return
        }
        PayReq().let {
          it.appId = appId
          it.partnerId = partnerId
          it.prepayId = prepayId
          it.nonceStr = nonceStr
          it.timeStamp = timestamp
          it.packageValue = packageValue
          it.sign = sign
          // The request is sent once every field has been set on the PayReq.
          api.sendReq(it)
        }
      } catch (e: Exception) {
        ToastUtils.showToast(R.string.pay_lib_invoke_wx_sdk_failed)
      }
    }
  }
}
