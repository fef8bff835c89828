/*
 * Jump kinds, looked up by exact enum name with a fallback default.
 */
package com.qualador.opt.optpublic.web.handler.model

import androidx.annotation.Keep

@Keep
enum class JumpType {
    WECHAT_APPLET,
    WECHAT_APP,
    PHT_PAY_WxPay,
    PHT_PAY;

    companion object {
        private val map = JumpType.values().associateBy {
            it.name
        }

        /**
         * An unknown or differently cased name returns the default: "PHT_PAY" matches, but
         * "pht_pay" gives WECHAT_APP.
         */
        fun fromStringOrDefault(value: String, default: JumpType = WECHAT_APP): JumpType {
            return map[value] ?: default
        }
    }


}
