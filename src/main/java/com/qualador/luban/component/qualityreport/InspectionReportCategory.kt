/*
 * Groups inspection report items under a named category and derives per-status counts of their
 * price property values for display.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
data class InspectionReportCategory(
    var categoryName: String? = null,//分类名称
    val categoryEnum: InspectionReportCategoryEnum? = null,//分类枚举
    var inspectionReportItemList: MutableList<InspectionReportItemV2> = mutableListOf(),
    var collapsed: Boolean = false
) {
    /**
     * Recomputed on every read, counting values across all items. Green maps to normal, orange to
     * abnormal and none_check to dont_check, and any other status is skipped. Entries come out in
     * the order normal, dont_check, abnormal, and a zero count is omitted, so items whose values
     * all carry other statuses also give an empty list. Example: 3 green and 1 orange give [normal
     * 3, abnormal 1].
     */
    val categoryCountList: List<InspectionReportCategoryCount>
        get() {
            if (inspectionReportItemList.isEmpty()) return emptyList()
            var errorNum = 0
            var unCheckNum = 0
            var normalNum = 0
            for (inspectionReportItemV2 in inspectionReportItemList) {
                inspectionReportItemV2.pricePropertyValues.forEach {
                    when (it.businessStatus) {
                        PricePropertyBusinessStatus.check_normmal_green -> {
                            normalNum++
                        }
                        PricePropertyBusinessStatus.check_abnormal_orange -> {
                            errorNum++
                        }
                        PricePropertyBusinessStatus.none_check -> {
                            unCheckNum++
                        }
                        else -> {}
                    }
                }
            }
            return mutableListOf<InspectionReportCategoryCount>().also {
                if (normalNum > 0) {
                    it.add(InspectionReportCategoryCount(InspectionReportCategoryStatus.normal, normalNum))
                }
                if (unCheckNum > 0) {
                    it.add(InspectionReportCategoryCount(InspectionReportCategoryStatus.dont_check, unCheckNum))
                }
                if (errorNum > 0) {
                    it.add(InspectionReportCategoryCount(InspectionReportCategoryStatus.abnormal, errorNum))
                }
            }
        }
}
