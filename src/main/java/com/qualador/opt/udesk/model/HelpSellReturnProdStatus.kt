/*
 * Return status codes are single-bit values; ALL (-1) is the fallback for codes with no match.
 */
package com.qualador.opt.udesk.model

enum class HelpSellReturnProdStatus(val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    WAIT_RETURN(1 shl  1, "待退货"),
    ALREADY_RETURN(1 shl 3, "已退货"),
    ALREADY_CANCEL(1 shl 4, "已取消")
}
