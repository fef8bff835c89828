/*
 * Maps the numeric delivery-type code from order data to a logistics type constant, with
 * DELIVERY_HOME as the catch-all.
 */
package com.qualador.opt.seller.order.orderdelivery

/**
 * @description 物流类型
 */
enum class LogisticsEnum(val deliveryType: Int) {
    JD_DELIVERY_HOME(5),
    DELIVERY_HOME(4),
    LOGISTICS_DELIVERY(2),
    PRE_SITE(3),
    OPERATION_CENTRE(1),
    ;

    companion object {
        /**
         * Code 4 has no branch of its own, so it reaches DELIVERY_HOME through else, as does any
         * unknown code such as 7.
         */
        fun getEnumByCode(code:Int):LogisticsEnum{
            return when(code){
                JD_DELIVERY_HOME.deliveryType -> JD_DELIVERY_HOME
                LOGISTICS_DELIVERY.deliveryType -> LOGISTICS_DELIVERY
                PRE_SITE.deliveryType -> PRE_SITE
                OPERATION_CENTRE.deliveryType -> OPERATION_CENTRE
                else -> DELIVERY_HOME
            }
        }
    }
}
