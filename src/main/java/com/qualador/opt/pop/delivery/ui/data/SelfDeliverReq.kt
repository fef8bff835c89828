/*
 * Holds mutable, nullable shipment fields that all default to null, so callers can create it empty
 * and assign values afterwards.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class SelfDeliverReq(
    var expressSerialNo: String? = null,
    var insuredCost: Number? = null,
    var logisticsCoopId: Int? = null,
    var logisticsCost: Number? = null,
    var remark: String? = null,
    var shipmentNo: String? = null,
    var warehouseId: Int? = null,
)
