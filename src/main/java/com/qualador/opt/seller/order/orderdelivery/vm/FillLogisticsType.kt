/*
 * Maps each delivery method on the success screen to an Int code from 1 to 4.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

enum class FillLogisticsType(val type: Int) {
    HOME_DELIVERY(0x01),//寄出快递
    LOGISTICS_DELIVERY(0x02),//即刻发货
    SEND_TO_SITE(0x03),//送到售后网点
    CALL_DELIVERY_SELF(0x04)//预约上门取件
}
