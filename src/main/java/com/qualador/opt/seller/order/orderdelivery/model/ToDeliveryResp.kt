/*
 * Bundles five lists: DeliverOperationalCentreAddress entries, DeliverOperationalCentre entries,
 * AppointmentTimeResp shipment times, ShippingMethodResp methods and LogisticsAppointTimes. Each
 * list defaults to an empty ArrayList when its constructor argument is omitted.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep
import com.qualador.opt.seller.order.orderdelivery.vm.AppointmentTimeResp
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingMethodResp
import java.util.ArrayList

@Keep
data class ToDeliveryResp(
    val deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress> = ArrayList(),
    val deliverOperationalCentres: List<DeliverOperationalCentre> = ArrayList(),
    val shipmentAppointmentDateTimes: List<AppointmentTimeResp> = ArrayList(),
    val shippingMethods: List<ShippingMethodResp> = ArrayList(),
    val logisticsAppointTimes: List<LogisticsAppointTimes> = ArrayList()
)
