/*
 * Return statuses with codes 10 to 40; ALL (-1) is what PpHelpSellReturnProdDocument falls back to
 * for unmatched codes.
 */
package com.qualador.opt.udesk.model

enum class PpHelpSellAfterSaleProdStatus(val statusCode: Int, val statusName: String) {
    ALL(-1, "全部"),
    WAIT_RETURN(10, "待退货"),
    RETURNING(20, "退货中"),
    RETURNED(30, "已退货"),
    CANCELED(40, "已取消"),
}
