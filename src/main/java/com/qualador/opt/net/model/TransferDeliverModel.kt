/*
 * Carries shipment details: carrier, express serial number, destination warehouse, delivery time
 * and arrival days.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class TransferDeliverModel(
    val arrivalDays: Int,
    val carrierName: String,
    val deliveryTime: String,
    val destWarehouseName: String,
    val expressSerialNo: String
)
