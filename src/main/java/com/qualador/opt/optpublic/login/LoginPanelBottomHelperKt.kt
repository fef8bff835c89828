package com.qualador.opt.optpublic.login

/**
 * 绑定手机，请求码
 */
internal const val BIND_PHONE_CODE = 1000
