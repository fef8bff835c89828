package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * Describe:微信登录的错误类型的枚举
 *
 */
enum class WxLoginError(val code: Int, val msg: String) {
    /**
     * 未安装的微信
     */
    WECHAT_APP_NOT_INSTALLED(1, "您没有安装微信，无法进行授权登录！"),
    /**
     * 参数非法
     */
    PARAM_INVALID(2,"微信登录失败：参数非法"),
    /**
     * 用户取消登录
     */
    USER_CANCEL(-2,"微信登录失败，用户取消登录"),
    /**
     * 用户拒绝授权
     */
    AUTH_DENIED(-4,"微信登录失败，用户拒绝授权"),
    /**
     * 不支持错误
     */
    UNSUPPORT(-5,"微信登录失败，不支持错误"),
    /**
     * 未知错误
     */
    UNKNOWN(-100,"微信登录时失败，发生未知错误")
}
