/*
 * Maps each business tag to a fixed integer, from 0 for POP to 3 for DIAOBO.
 */
package com.qualador.opt.pop.delivery.models

enum class BusinessTagCode(val type:Int) {
    /**
     * 品牌渠道回收
     */
    POP(0),
    /**
     * 拍拍业务
     */
    PAIPAI(1),
    /**
     * 爆卖
     */
    BAOMAI(2),
    /**
     * 调拨
     */
    DIAOBO(3);
}
