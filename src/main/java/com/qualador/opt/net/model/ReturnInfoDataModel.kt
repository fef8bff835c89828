/*
 * Carries the address data for a return: region ids, contact details, operational centre and
 * merchant, plus the isNeedSupplyAddress flag.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Ids default to -1, strings to empty and the flag to false, so any omitted field still holds a
 * non-null value.
 */
@Keep
data class ReturnInfoDataModel(
        val address: String = "",
        val cityRegionId: Int = -1,
        val contactName: String = "",
        val contactPhone: String = "",
        val districtAddress: String = "",
        val districtRegionId: Int = -1,
        val merchantId: Int = -1,
        val mergeAddress: String = "",
        val operationalAddress: String = "",
        val operationalCentreId: Int = -1,
        val operationalCentreName: String = "",
        val provinceRegionId: Int = -1,
        val returnAddress: String = "",
        val returnLogisticsType: Int = -1,
        val returnRegionId: Int = -1,
        val isNeedSupplyAddress: Boolean = false
)
