/*
 * Receives WeChat SDK callback intents and hands them to the API object from WeChatHelper, which
 * calls back into onReq or onResp. A pay response is posted as a WXPayResultEvent on the default
 * EventBus. Every response then closes the activity.
 */
package com.qualador.opt.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.qualador.paymodule.events.WXPayResultEvent
import com.qualador.paymodule.wxpay.WeChatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

/**
 * 描述：支付回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getWxApi() yields null the intent is not handled, so onResp never runs here.
        WeChatHelper.getWxApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent() return this newest callback rather than
        // the launching one.
        setIntent(intent)
        WeChatHelper.getWxApi()?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    /**
     * 发送请求的回调结果
     *
     * @param resp Resp
     */
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WXPayResultEvent(resp))
        }
        // Runs for every response type, not only payments.
        finish()
    }
}
