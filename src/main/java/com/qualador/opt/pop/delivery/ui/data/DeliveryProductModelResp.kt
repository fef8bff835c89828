/*
 * Data holders for a delivery product response: operational centre addresses, delivery methods
 * with appointment dates and time slots, an optional return address, rebate equity and
 * self-delivery details. Every constructor parameter has a default, so each class also gets a
 * no-argument JVM constructor.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentreAddress

@Keep
data class DeliveryProductModelResp(
    val deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress> = arrayListOf(),
    val deliveryMethods: List<DeliveryMethod> = arrayListOf(),
    val returnDeliveryAddress: ReturnDeliveryAddress? = null,
    val logisticsRebateEquity: LogisticsRebateEquity? = null,
    val desc: String? = null,
    val type: Int? = null,
    val popGrade: String? = null,
    val selfDeliverInfo: SelfDeliverInfo? = null //商户自送地址
) {

    /**
     * Only isSelect is mutable, and it is part of equals and hashCode, so toggling a selection
     * changes equality. The appointmentType and flag defaults come from the type of the named
     * constants.
     */
    @Keep
    data class DeliveryMethod(
        val appointmentDateTimes: List<AppointmentDateTime> = arrayListOf(),
        val appointmentType: Int = DeliveryDirectionType.REVERSE.type,
        val flag: Int = DeliveryMethodFree.NO_TAG.type,
        val insuredRemindV2: String? = null,
        val logisticFeeDiscount: String? = null,
        val logisticFeeRemind: String? = null,
        val name: String = "",
        val type: Int? = null,
        var isSelect: Boolean = false
    )

    @Keep
    data class AppointmentDateTime(
        val date: String = "",
        val dateCode: String = "",
        val dateName: String = "",
        val times: List<String> = arrayListOf()
    )

    /**
     * Fields are nullable but default to empty strings or 0, so an omitted field differs from an
     * explicit null. cityId is an Int, while the other ids are Strings.
     */
    @Keep
    data class SelfDeliverInfo(
        val address: String? = "",
        val cityId: Int? = 0,
        val contactName: String? = "",
        val contactType: String? = "",
        val districtId: String? = "",
        val phone: String? = "",
        val provId: String? = ""
    )
}
