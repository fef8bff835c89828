/*
 * Receives Alipay pay results on the looper it is built with and posts them on the default
 * EventBus as AlipayResultEvent. PayHelper sends it messages with what = 1, and each message's obj
 * holds the map returned by PayTask.payV2.
 */
package com.qualador.paymodule.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.qualador.paymodule.alipay.AliPayResult
import com.qualador.paymodule.events.AlipayResultEvent

import org.greenrobot.eventbus.EventBus

/**
 * Handles the alipay transaction.
 *
 */
class AlipayHandler constructor(looper: Looper) : Handler(looper) {

  override fun handleMessage(msg: Message) {
    super.handleMessage(msg)

    when (msg.what) {
      // Alipay SDK pay result
      1 -> {
        val payRawMap = msg.obj
        // A message whose obj is not a Map is dropped without any event. Keys and values are
        // treated as String without being checked.
        if (payRawMap is Map<*, *>) {
          @Suppress("UNCHECKED_CAST")
          val payResult = AliPayResult(payRawMap as Map<String, String>)
          EventBus.getDefault().post(AlipayResultEvent(payResult))
        }
      }
    }
  }
}
