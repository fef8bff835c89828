/*
 * Holds a return delivery address as mutable, non-null properties with no defaults: the id and
 * name of each province, city and district level, contact details, merchant, operational centre
 * and several address strings.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

@Keep
data class ReturnDeliveryAddress(
    var cityId: Int,
    var cityRegionId: Int,
    var cityRegionName: String,
    var contactName: String,
    var contactPhone: String,
    var districtAddress: String,
    var districtId: Int,
    var districtRegionId: Int,
    var districtRegionName: String,
    var merchantId: Int,
    var mergeAddress: String,
    var mergeAddressTrim: String,
    var operationalAddress: String,
    var operationalCentreId: Int,
    var operationalCentreName: String,
    var provinceId: Int,
    var provinceRegionId: Int,
    var provinceRegionName: String,
    var returnAddress: String,
    var returnLogisticsType: Int,
    var returnRegionId: Int
)
