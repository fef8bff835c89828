package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * Describe:支付宝登录的错误码的枚举
 *
 */
enum class AliPayResultCode(val code: String) {
    /**
     * 成功
     */
    SUCCESS("200"),
    /**
     * 账户已冻结
     */
    ACCOUNT_FROZEN("1005"),
    /**
     * 系统异常
     */
    SYSTEM_EXCEPTION("202")
}
