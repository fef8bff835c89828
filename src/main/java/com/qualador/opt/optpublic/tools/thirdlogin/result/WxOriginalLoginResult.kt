package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Describe:微信返回的登录结果
 *
 */
@Keep
data class WxOriginalLoginResult(val respFromWx: SendAuth.Resp)
