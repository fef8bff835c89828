/*
 * Two forgot-password modes, each paired with an integer code in value.
 */
package com.qualador.opt.net.model

enum class ForgetPwdType(val value: Int) {
    ACCOUT(1),
    MOBILE(2)
}
