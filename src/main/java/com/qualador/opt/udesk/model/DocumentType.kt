/*
 * Lists the document kinds with a numeric code, a display title and a search box hint for each.
 * The codes don't follow declaration order, and UNKNOWN uses code 0 with an empty title.
 */
package com.qualador.opt.udesk.model

enum class DocumentType (val code: Int, val title: String, val searchHint: String) {
    BUY_PRODUCT(1, "买到物品", "请输入物品编码后四位"),
    BUY_ORDER(2, "买到订单", "请输入订单号"),
    BUY_RETURN_PRODUCT(8, "买家退货物品", "请输入物品编码后四位"),
    HELP_SELL_ORDER(3, "代拍单", "请输入S开头的代拍单号"),
    HELP_SELL_PRODUCT(4, "代拍物品", "请输入物品编号"),
    HELP_SELL_RETURN_PRODUCT(9, "代拍退货物品", "请输入物品编码"),
    POP_PRODUCT(5, "POP物品", "请输入物品编号"),
    POP_AFTERSALE_PRODUCT(10, "POP售后物品", "请输入物品编码"),
    PAIPAI_HELP_SELL_ORDER(6, "拍拍代卖单", "请输入代卖单号"),
    PAIPAI_HELP_SELL_PRODUCT(7, "拍拍代卖物品", "请输入物品编号"),
    PAIPAI_HELP_SELL_AFTERSALE_PRODUCT(11, "拍拍代卖退货物品", "请输入物品编码"),
    UNKNOWN(0, "", "请输入要搜索的关键字")
}
