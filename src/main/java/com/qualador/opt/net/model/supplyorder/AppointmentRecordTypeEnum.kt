/*
 * Appointment record types, each holding an integer code from 1 to 4.
 */
package com.qualador.opt.net.model.supplyorder

enum class AppointmentRecordTypeEnum(val type: Int) {
    // 平台审核退货
    TYPE_RETURN(1),

    // 定金补调
    TYPE_PRICE_ADJUST(2),

    // 货品关闭
    TYPE_OFF(3),

    // 平台关闭
    TYPE_PLATFORM_OFF(4)
}
