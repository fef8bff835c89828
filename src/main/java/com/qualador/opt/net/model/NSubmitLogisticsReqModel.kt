/*
 * Holds optional logistics, region, warehouse and delivery fields in one mutable data class, with
 * every property defaulting to null so callers set only the fields they need.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NSubmitLogisticsReqModel(
        var supplyOrderNo: String? = null,
        var logisticsType: Int? = null,
        var receiveOperationalCentreId: Int? = null,

        var logisticsCoop: Int? = null,
        var logisticsSerialNo: String? = null,
        var remarks: String? = null,

        var preSiteId: Int? = null,
        var orderNo: String? = null,

        var provinceId: Int? = null,

        var type: Int? = null,
        var cityId: Int? = null,
        var districtId: Int? = null,
        var warehouseId: Int? = null,
        var phoneLastFour: String? = null,
        var deliveryType: Int? = null
)
