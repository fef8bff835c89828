/*
 * Gives each payment channel its integer code: WECHAT is 0 and ALIPAY is 1.
 */
package com.qualador.opt.optpublic.web.handler.model

enum class H5ThirdPayType(val type: Int) {
    WECHAT(0),
    ALIPAY(1)
}
