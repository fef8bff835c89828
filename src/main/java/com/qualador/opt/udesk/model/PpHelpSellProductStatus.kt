/*
 * Product statuses with display labels; ALL carries -1.
 */
package com.qualador.opt.udesk.model

// 商品状态
enum class PpHelpSellProductStatus(val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    IN_CHECK(10, "验货中"),
    ALREADY_CHECK(20, "已验货"),
    IN_SELL(30, "销售中"),
    SOLD(50, "已售出"),
    /**
     * Code 70 is declared before 60 and no entry uses 40, so values() order differs from code
     * order.
     */
    ALREADY_TRANSFER(70, "已转代拍"),
    ALREADY_RETURN(60, "已退货"),
}
