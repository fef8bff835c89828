/*
 * Starts Alipay and WeChat Pay through PayHelper and passes their result events back to callbacks
 * the caller supplies. Each instance registers itself on the default EventBus when it is
 * constructed and stays subscribed until release is called, so every pay result event posted there
 * reaches every live instance. Results are delivered on the main thread. Set the callbacks before
 * starting a payment, because an event that arrives while its callback is null is dropped.
 */
package com.qualador.opt.optpublic.tools.thirdpay

import android.app.Activity

import com.qualador.paymodule.events.AlipayResultEvent
import com.qualador.paymodule.events.WXPayResultEvent
import com.qualador.paymodule.utils.PayHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThirdPayTool {
    
    private var onWxPayCallback: ((WXPayResultEvent) -> Unit)? = null
    private var onAliPayCallback: ((AlipayResultEvent) -> Unit)? = null
    
    init {
        EventBus.getDefault().register(this)
    }
    
    fun startAliPay(activity: Activity, orderInfo: String) {
        PayHelper.payByAlipay(activity, orderInfo)
    }
    
    fun startWxPay(param: WxPayParam) {
        PayHelper.payByWxpay(
            param.appId,
            param.partnerId,
            param.prepayId,
            param.nonceStr,
            param.packageValue,
            param.timeStamp,
            param.sign
        )
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAliPayResult(event: AlipayResultEvent) {
        onAliPayCallback?.invoke(event)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWxPayResult(event: WXPayResultEvent) {
        onWxPayCallback?.invoke(event)
    }
    
    /**
     * Call this once the instance is no longer needed, or the default bus keeps holding it and
     * keeps delivering events to it.
     */
    fun release() {
        EventBus.getDefault().unregister(this)
    }

    fun setOnAliPayCallback(onAliPayCallback: (AlipayResultEvent) -> Unit) {
        this.onAliPayCallback = onAliPayCallback
    }

    fun setOnWxPayCallback(onWxPayCallback: (WXPayResultEvent) -> Unit) {
        this.onWxPayCallback = onWxPayCallback
    }
}
