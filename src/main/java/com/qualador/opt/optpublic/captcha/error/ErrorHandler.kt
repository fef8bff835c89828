/*
 * Sorts numeric API error codes into three fixed code sets; isRetryErrorCode is true when a code
 * is in any of them, and an unlisted code is false everywhere.
 */
package com.qualador.opt.optpublic.captcha.error

fun isRetryErrorCode(code: Int): Boolean {
    return isBlockRetryCode(code) || isFaceRetryCode(code) || isSmsRetryCode(code)
}

fun isBlockRetryCode(code: Int): Boolean {
    return code == 60104001 || code == 10000600 || code == 10000601 || code == 10000603
}

fun isFaceRetryCode(code: Int): Boolean {
    return code == 60104002 || code == 10000700 || code == 10000701 || code == 10000702
}

/**
 * 短信验证码验证码
 */
fun isSmsRetryCode(code: Int): Boolean {
    return code == 10000900 || code == 10000901 || code == 10000902 || code == 10001201 || code == 24404003
}
