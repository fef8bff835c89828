/*
 * Holds the return details for a supplied product: the return method code and its text, an
 * optional warehouse address, an optional return shipment record and an optional logistics fee
 * type. Only returnMethod and returnMethodDesc have no defaults, so every caller must pass them.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class SupplyProductReturnDetailModel(
    val warehouseAddress: WarehouseAddress? = null,
    val returnLogisticsInfo: ReturnLogisticsModel? = null,
    val returnMethod: Int,
    val returnMethodDesc: String,
    val logisticsFeeType: Int? = null,
    val logisticsFeeTypeDesc: String? = null
) {
    // Switches between the two return methods: 100 becomes 200, anything else becomes 100.
    val changedReturnMethod: Int get() = if (returnMethod == 100) 200 else 100

    /**
     * Every field defaults to zero or an empty string, so a WarehouseAddress can be built with no
     * arguments.
     */
    @Keep
    data class WarehouseAddress(
        val id: Int = 0,
        val addressName: String = "",
        val addressDetail: String = "",
        val operationalCentreId: Int = 0,
        val operationalCentreName: String = "",
        val mobile: String = "",
        val recipient: String = ""
    )

    /**
     * Fields default to zero or empty strings, and deliveryDt is kept as a plain string rather
     * than parsed into a date.
     */
    @Keep
    data class ReturnLogisticsModel(
        val contactAddress: String = "",
        val contactName: String = "",
        val contactPhone: String = "",
        val contactRegionId: Int = 0,
        val deliveryDt: String = "",
        val logisticsCoop: String = "",
        val logisticsCoopName: String = "",
        val logisticsSerialNo: String = "",
        val districtAddress: String = "",
        val remark: String = "",
        val addressDetail: String = ""
    )

}
