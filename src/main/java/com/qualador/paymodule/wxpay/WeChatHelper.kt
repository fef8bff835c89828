/*
 * Holds one process-wide WeChat API, created by register and returned by getWxApi, which PayHelper
 * uses to send pay requests. Until register runs, getWxApi returns null.
 */
package com.qualador.paymodule.wxpay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Wechat help.
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
object WeChatHelper {

  @Volatile
  private var isInit = false
  private var wxApi: IWXAPI? = null

  /**
   * Register WECHAT with your AppID
   *
   * @param context context
   * @param wxAppId The wechat AppID
   */
  fun register(context: Context, wxAppId: String) {

    // Later calls are ignored, even with a different app id.
    if (isInit) return
    isInit = true
    val api = WXAPIFactory.createWXAPI(context, wxAppId, true)
    wxApi = api
    api.registerApp(wxAppId)
    // Registers the app id again each time WeChat broadcasts its refresh action.
    context.registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        api.registerApp(wxAppId)
      }
    }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
  }

  fun getWxApi(): IWXAPI? {
    return wxApi
  }
}
