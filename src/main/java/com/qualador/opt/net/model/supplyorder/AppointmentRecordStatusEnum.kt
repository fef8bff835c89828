/*
 * Pairs each appointment record status with its integer status code.
 */
package com.qualador.opt.net.model.supplyorder

enum class AppointmentRecordStatusEnum(val status: Int) {
    STATUS_PROCESSING(10),
    STATUS_CANCEL(20), //货品取消
    STATUS_SUCCESS(30), //成功
    STATUS_CLOSE(40)    //货品关闭
}
