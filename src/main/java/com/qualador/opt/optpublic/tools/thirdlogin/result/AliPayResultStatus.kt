package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * Describe:支付宝登录的错误码的枚举
 *
 */
enum class AliPayResultStatus(val status: String) {
    /**
     * 成功
     */
    SUCCESS("9000"),
    /**
     * 系统异常
     */
    SYSTEM_EXCEPTION("4000"),
    /**
     * 用户取消登录
     */
    USER_CANCEL("6001"),
    /**
     * 网络连接失败
     */
    NET_ERROR("6002");
}
