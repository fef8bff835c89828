/*
 * Response data for one grading step: its properties, its other-price properties, an optional
 * new-machine property and step counters. step defaults to -1 and the lists default to empty.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

import kotlin.collections.emptyList

@Keep
data class AccurateGradingResp(
    var newMachineProperty: NewMachineProperty? = null,
    var otherPriceProperty: List<Property> = emptyList(),
    var properties: List<Property> = emptyList(),
    var step: Int = -1,
    var stepName: String = "",
    var stepType: Int = 0,
    var totalStep: Int = 0
)
