/*
 * Gives each kind of return-warehouse document the integer code that identifies it.
 */
package com.qualador.opt.buyer.aftersalev2.data

/**
 * 枚举类：退仓单类型
 */
enum class ReturnDocumentType(var type: Int) {
    NORMAL(1),  // 正常退仓单(非不爽必退类型的退仓记录)
    NO_REASON(2),  // 不爽必退退仓单
    JD_BEIJIANKU(3)
}
