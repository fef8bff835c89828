/*
 * Runtime exception for a WAF block, with an optional settable cptCode.
 */
package com.qualador.opt.net.exceptions

/**
 * waf拦截
 */
class WafException(msg: String) : RuntimeException(msg) {
    var cptCode: String? = null
}
