/*
 * Pairs an Alipay pay result with the transaction id it belongs to.
 */
package com.qualador.paymodule.events

import com.qualador.paymodule.alipay.AliPayResult

class AlipayResultTransactionIdEvent(
  val transactionId: String,
  val payResult: AliPayResult
)
