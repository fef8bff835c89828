/*
 * Global settable holders for optional API-code and WAF failure hooks.
 */
package com.qualador.opt.net.interceptor

object ApiInterceptor {
    var codeFailInterceptor:ApiCodeFailInterceptor? = null
    var wafFailInterceptor:ApiWafFailInterceptor? = null
}
