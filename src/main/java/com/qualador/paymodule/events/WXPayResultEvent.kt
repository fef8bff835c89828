/*
 * Wraps a WeChat SDK response so it can be posted as an event.
 */
package com.qualador.paymodule.events

import com.tencent.mm.opensdk.modelbase.BaseResp

class WXPayResultEvent(val resp: BaseResp)
