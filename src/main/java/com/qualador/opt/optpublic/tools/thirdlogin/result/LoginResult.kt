package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * Describe:登录的结果的基类
 *
 */
sealed class LoginResult
