package com.qualador.opt.optpublic.tools.thirdlogin.params

/**
 * Describe:登录参数的基类
 *
 */
open class LoginParam
