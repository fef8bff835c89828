package com.qualador.opt.optpublic.confirmsale

// 卖家普通拍卖方式
enum class SelfNormalMethod(val type: Int, val auctionWayCode: Int) {
    SELF_LOWER(type = 1, auctionWayCode = 2000), // 保价低拍
    SELF_HIGHER(type = 2, auctionWayCode = 2100), // 保价高拍
    OPT_STABLE_SALE(type = 3, auctionWayCode = 5000), // 优 稳卖
    POP_STABLE_SALE(type = 4, auctionWayCode = 5001), // pop 稳卖
    PAIPAI_STABLE_SALE(type = 5, auctionWayCode = 5003), // 拍拍 稳卖
}
