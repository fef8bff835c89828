/*
 * Holds department and label codes with their descriptions, a required isJdxRiskControl flag and a
 * nullable list of nested BadgeItem entries.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class InspectionBadge(
    val badgeItems: List<BadgeItem>?,
    val inspectionDepartment: String?,
    val inspectionDepartmentDesc: String?,
    val inspectionLabel: Int?,
    val inspectionLabelDesc: String?,
    val isJdxRiskControl: Boolean
) {
    /**
     * Each BadgeItem pairs a default image with a lit-up image string; sortNo and inspectionTool
     * may be null.
     */
    @Keep
    data class BadgeItem(
        val badgeDescription: String?,
        val badgeInstructions: String?,
        val defaultBadgeImg: String?,
        val lightUpBadgeImg: String?,
        val inspectionTool: Int?,
        val sortNo: Int?,
        val isJdx: Boolean
    )
}
