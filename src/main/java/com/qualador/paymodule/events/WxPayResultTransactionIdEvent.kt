/*
 * Pairs a WeChat SDK pay response with its transaction id.
 */
package com.qualador.paymodule.events

import com.tencent.mm.opensdk.modelbase.BaseResp

class WxPayResultTransactionIdEvent(
  val transactionId: String,
  val payResult: BaseResp
)
