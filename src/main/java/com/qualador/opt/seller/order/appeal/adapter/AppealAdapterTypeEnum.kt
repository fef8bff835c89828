/*
 * Row view-type codes that appeal detail items carry in their type field.
 */
package com.qualador.opt.seller.order.appeal.adapter

/**
 *@Description 申诉详情Adapter Type 枚举定义
 */
enum class AppealAdapterTypeEnum(val value: Int) {
    TYPE_COMMON(1),
    TYPE_PIC(2),
    TYPE_LINK(3),
    TYPE_KEFU(4)
}
