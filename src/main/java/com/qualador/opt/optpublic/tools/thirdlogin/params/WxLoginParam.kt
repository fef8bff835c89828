package com.qualador.opt.optpublic.tools.thirdlogin.params

/**
 * Describe:微信登录的登录参数
 */
class WxLoginParam(val state: String? = null, val scope : String) : LoginParam()
