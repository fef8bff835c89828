/*
 * Carries a parsed Alipay pay result to EventBus subscribers.
 */
package com.qualador.paymodule.events

import com.qualador.paymodule.alipay.AliPayResult

class AlipayResultEvent(val result: AliPayResult)
