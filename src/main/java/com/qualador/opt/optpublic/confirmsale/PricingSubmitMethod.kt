package com.qualador.opt.optpublic.confirmsale

// 定价方式
enum class PricingSubmitMethod(val type: Int) {
    REFERENCE(1), // 参考价
    SELF_NORMAL(2), // 卖家普通
    SELF_OPEN(3), // 卖家开门红
    PAIPAI(4), // 拍拍
}
