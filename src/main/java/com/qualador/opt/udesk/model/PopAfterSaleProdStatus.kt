/*
 * Pairs each after-sale product status with its server code and display name; each code appears
 * once.
 */
package com.qualador.opt.udesk.model

enum class PopAfterSaleProdStatus(val statusCode: Int, val statusName: String) {
    WAIT_PROCESS(6, "待处理"),
    APPEALING(1, "申诉中"),
    DEDUCTING(2, "扣款中"),
    RETURNING(3, "退货中"),
    RETURNED(4, "已退货"),
    APPEAL_SUCCESS(5, "申诉成功")
}
