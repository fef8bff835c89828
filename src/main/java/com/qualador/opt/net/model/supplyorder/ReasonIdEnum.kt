/*
 * Pairs each reason with a numeric id and a text label, but two entries share id 12, so the id
 * alone cannot select one entry.
 */
package com.qualador.opt.net.model.supplyorder

enum class ReasonIdEnum(val id: Int, val desc: String) {

    TYPE_CHECK_RESULT(15, "已验货-质检结果不满意"), //已验货验货问题
    TYPE_PRICE(4, "已验货-价格不满意"),
    TYPE_OTHER_REASON(12, "已验货-其他原因"),//已验货-其他原因
    TYPE_TURNOVER(16, "库存中-周转效率不理想"),
    TYPE_PRICE_LOW(17,"库存中流拍后价格过低"),
    TYPE_OTHER_REASON_INVENTORY(12, "库存中-其他原因")//库存中-其他原因
}
