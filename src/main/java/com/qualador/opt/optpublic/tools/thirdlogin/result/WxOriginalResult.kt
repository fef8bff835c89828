/*
 * Holds a WeChat SDK response so it can be passed on as a single value.
 */
package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep

import com.tencent.mm.opensdk.modelbase.BaseResp

@Keep
data class WxOriginalResult (val resp: BaseResp)
