/*
 * Holds one captcha token shared by every caller, and a CaptchaApi client created on first use.
 */
package com.qualador.opt.optpublic.captcha.network

import com.qualador.opt.net.core.MyRetrofit

/**
 * 验证码请求的共享状态：当前拼图 token 与接口实例
 */
object Configuration {

    var token: String = ""

    val server: CaptchaApi by lazy { MyRetrofit.getClient().create(CaptchaApi::class.java) }
}
