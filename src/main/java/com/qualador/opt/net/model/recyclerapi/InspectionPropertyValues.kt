/*
 * One selectable value of an inspection property; mStatus is a var starting at normal, so its
 * state can be changed in place, and it takes part in equals and hashCode.
 */
package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep

@Keep
data class InspectionPropertyValues(
        val inspectionPropertyValueId: Int? = null,
        val inspectionPropertyValueName: String? = null,
        var mStatus: InspectionPropertyStatus = InspectionPropertyStatus.normal
)
