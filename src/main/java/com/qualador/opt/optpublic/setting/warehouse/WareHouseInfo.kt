/*
 * Holds the warehouse record sent to and read from the warehouse endpoints; every field defaults
 * to null, and only suggestionAddress is mutable.
 */
package com.qualador.opt.optpublic.setting.warehouse

import androidx.annotation.Keep

@Keep
data class WareHouseInfo(
    val cityRegionId: Int?=null,
    val contactName: String?=null,
    val contactPhone: String?=null,
    val detailAddress: String?=null,
    val districtRegionId: Int?=null,
    val merchantId: Int?=null,
    val provinceRegionId: Int?=null,
    val regionId: Int?=null,
    val regionName: String?=null,
    val warehouseId: Int?=null,
    var suggestionAddress: String?=null,
)
