package com.qualador.opt.net.model.recyclerapi

/**
 * The selection state of one property value. InspectionPropertyValues starts every value at
 * normal.
 */
enum class InspectionPropertyStatus {
    normal, // 正常
    disable, // 不可用
    selected // 已经选择
}
