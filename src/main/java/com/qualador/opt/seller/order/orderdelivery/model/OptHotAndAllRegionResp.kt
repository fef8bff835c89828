/*
 * Carries the region lists, where the full and hot RegionProvince lists default to empty and the
 * default entry is a mutable nullable field.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.RegionProvince

@Keep
data class OptHotAndAllRegionResp(
    val allCityWithLetter: List<RegionProvince> = emptyList(),
    var defaultCityLevelApiModel: RegionProvince? = null,
    val hotCityWithLetter: List<RegionProvince> = emptyList(),
)
