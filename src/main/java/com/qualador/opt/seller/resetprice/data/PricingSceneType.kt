package com.qualador.opt.seller.resetprice.data

/**
 * 类描述 叫价场景type
 */
enum class PricingSceneType(val type: Int) {
    /**
     * type values are fixed codes, not ordinals, so keep them when reordering or adding entries.
     */
    CONFIRM(10), // 确认收货叫价页面
    MODIFY(20) // 改价叫价页面
}
