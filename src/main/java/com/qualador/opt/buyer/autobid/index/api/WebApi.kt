/*
 * Exposes one constant web page URL through a read-only getter.
 */
package com.qualador.opt.buyer.autobid.index.api

object WebApi {
    val webUrl: String
        get() = "https://mp.weixin.qq.com/s/UBDjcEEYyBlJ_eWSHWzQUQ"
}
