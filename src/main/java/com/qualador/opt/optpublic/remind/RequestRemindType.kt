/*
 * Translates an OperationCenterRemindType into a RequestRemindType, whose entries carry integer
 * codes grouped in tens by delivery kind.
 */
package com.qualador.opt.optpublic.remind

import com.qualador.opt.net.enums.OperationCenterRemindType

enum class RequestRemindType(val type: Int) {
    NONE(0),
    RECEIVE_DELIVERY(10),
    //质检单号
    CHECK_DELIVERY(20),
    //订单号
    CHECK_DELIVERY_ORDER(21),
    RETURN_DELIVERY(30),
    SEND_DELIVERY(40);

    companion object {
        /**
         * Only CHECK_DELIVERY splits in two: with isCheckDeliveryByOrderNo true it gives
         * CHECK_DELIVERY_ORDER (21), otherwise CHECK_DELIVERY (20). Any unmatched type, including
         * the default NONE, gives NONE (0).
         */
        fun operation2request(operationRemindType: OperationCenterRemindType = OperationCenterRemindType.NONE, isCheckDeliveryByOrderNo: Boolean = false): RequestRemindType {
            return when (operationRemindType) {
                OperationCenterRemindType.RECEIVE_DELIVERY -> RequestRemindType.RECEIVE_DELIVERY
                OperationCenterRemindType.SEND_DELIVERY -> RequestRemindType.SEND_DELIVERY
                OperationCenterRemindType.CHECK_DELIVERY -> if (isCheckDeliveryByOrderNo) CHECK_DELIVERY_ORDER else CHECK_DELIVERY
                OperationCenterRemindType.RETURN_DELIVERY -> RequestRemindType.RETURN_DELIVERY
                else -> RequestRemindType.NONE
            }
        }
    }
}
