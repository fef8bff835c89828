package com.qualador.opt.optpublic.tools.thirdlogin.params

/**
 * Describe:支付宝登录参数
 *
 */
class AliPayLoginParam : LoginParam()
