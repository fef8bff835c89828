/*
 * Return status options with codes and labels; declaration order is not numeric order, since 4
 * comes before 3.
 */
package com.qualador.opt.udesk.model

enum class BuyReturnProdStatus(
    val statusCode: Int?,
    val statusName: String
) {

    CAN_SALE(1, "可售后"),
    PROCESSING(2, "审核中"),
    WAIT_DEAL(4, "待处理"),
    PROCESS_RESULT_SUCCESS(3, "售后成功"),
    PROCESS_RESULT_FAILED(5, "售后失败"),
}
