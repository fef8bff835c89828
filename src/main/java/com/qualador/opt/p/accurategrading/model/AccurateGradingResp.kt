package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

import ol.CollectionUtils

/**
 * Every field has a default, so the class also has a no-argument constructor.
 */
@Keep
data class AccurateGradingResp(
    var newMachineProperty: NewMachineProperty? = null,
    var otherPriceProperty: List<Property> = CollectionUtils.emptyList(),
    var properties: List<Property> = CollectionUtils.emptyList(),
    var step: Int = -1,
    var stepName: String = "",
    var stepType: Int = 0,
    var totalStep: Int = 0
)
