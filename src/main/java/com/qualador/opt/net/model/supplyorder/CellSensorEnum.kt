/*
 * Click reasons, each with a numeric id and a display label; two constants share id 12.
 */
package com.qualador.opt.net.model.supplyorder

enum class CellSensorEnum(val id: Int, val clickName: String) {
    CELL_CHECK_RESULT(15, "点击质检结果不满意"),
    CELL_PRICE(4, "点击价格不满意"),
    CELL_OTHER_REASON(12, "点击其他原因"),
    CELL_TURNOVER(16, "点击周转效率不理想"),
    CELL_PRICE_LOW(17, "点击流拍后价格过低"),
    CELL_OTHER_REASON_INVENTORY(12, "点击其他原因")
}
