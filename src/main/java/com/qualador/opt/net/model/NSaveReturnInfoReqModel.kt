/*
 * Mutable holder for return contact, address, region and logistics fields; an instance can be
 * built empty and filled in afterwards.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NSaveReturnInfoReqModel(
        var cityRegionId: Int = -1,
        var contactName: String? = null,
        var contactPhone: String? = null,
        var districtRegionId: Int = -1,
        var operationalCentreId: Int? = null,
        var provinceRegionId: Int = -1,
        var returnAddress: String? = null,
        var returnLogisticsType: Int? = null,
        var suggestionAddress: String? = null,
        var isManualSelected: Int? = null,
        var finalManualSelect: Int? = null
)
