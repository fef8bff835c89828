/*
 * Ad load positions, each mapped to a fixed numeric type code.
 */
package com.qualador.opt.net.model

enum class AdverLoadType(val type: Int) {
    AD_BANNER(101),//bs首页的banner位
    AD_RIGHT_BOTTOM(102)//右下角广告
}
