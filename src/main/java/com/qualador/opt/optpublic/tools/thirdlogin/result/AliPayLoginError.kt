package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * Describe:支付宝登录的错误码的枚举
 *
 */
enum class AliPayLoginError(val code: Int, val msg: String) {
    /**
     * 账户已冻结
     */
    ACCOUNT_FROZEN(1, "账户已冻结，如有疑问，请联系支付宝技术支持"),
    /**
     * 系统异常
     */
    SYSTEM_EXCEPTION(2, "系统异常，请稍后再试或联系支付宝技术支持"),
    /**
     * 用户取消登录
     */
    USER_CANCEL(4, "支付宝登录失败，用户取消登录"),
    /**
     * 网络连接失败
     */
    CONNECT_FAILED(5, "支付宝登录失败，网络连接出错"),
    /**
     * 授权码错误
     */
    INVALID_AUTH_CODE(6, "支付宝登录失败，授权码有误"),
    /**
     * 未知错误
     */
    UNKNOWN(-100, "支付宝登录失败，发生未知错误")
}
