/*
 * Lists order kinds, each carrying a display title that is a Chinese label for that kind.
 */
package com.qualador.opt.optpublic.deeplink.model

enum class UdeskOrderType(val title: String) {
    BUY_PRODUCT("买到物品"),
    BUY_ORDER("买到订单"),
    HELP_SELL_ORDER("代拍单"),
    HELP_SELL_PRODUCT("代拍物品"),
    POP_PRODUCT("POP物品"),
    BUY_RETURN("买家退货物品"),
    HELP_SELL_RETURN("代拍退货物品"),
    POP_RETURN("POP售后物品"),
    PP_HELP_SELL("拍拍代卖退货物品"),
}
