package com.qualador.opt.net.core

/**
 * A null code counts as 0, so null never matches any of these checks.
 */
object ErrorCodeCheck {
    //200 request success
    fun succeed(code: Int?) = (code ?: 0) == 200

    fun extension(code: Int?) = (code ?: 0) == 10001

    //-1000 waf check failed
    fun wafError(code: Int?) = (code ?: 0) == -1000
}
