/*
 * Holds one quality inspection report and, once at construction, derives categoryList, the grouped
 * sections for display. getCategories groups the raw report items by property id, or by name when
 * groupByName is set. It then splits each group's values by businessStatus into an abnormal
 * section and a normal-or-unchecked section, and puts a section built from qualityDescribe before
 * them. categoryList is filled only in init, so it reflects only the values passed to the
 * constructor.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk, so the
 * field names stay as written.
 */
@Keep
data class QualityReportV3(
        // 报告名
        val reportTitle: String? = null,
        // 验机类型
        val inspectionType: QualityReportTypeV2 = QualityReportTypeV2.official,
        // 面板项
        val badgeList: List<QualityReportBadge> = ArrayList(),
        // 面板综述
        val inspectionSummary: String? = null,
        // 成色描述
        val qualityDescribe: List<String> = ArrayList(),
        // 报告详情
        val inspectionReportItemList: List<InspectionReportItemV2> = ArrayList(),
        // 商品 sku 信息
        var sku: SkuInfo? = null,
        // 售后信息
        val afterSalesInfo: AfterSalesInfo? = null,
        // 按照名称分组
        val groupByName: Boolean = false,
        val depreciateName: String? = null,
        val checkResult: String? = null,
        val depreciateNameUrl: String? = null,
        //折算价是否合成折价率
        val depreciateFineTag: Boolean = false,
        //折旧金额是不是需要大额询价
        val depreciateHelp: Boolean = false,
        // 订单类型
        val saleOrderType: Int = 0,
        // 是否有检测结果
        val hasCheckResult: Boolean = false,
        // 是否是奥特莱斯商品
        val isOutletGoods: Boolean = false
) {
        /**
         * Assigned in init from getCategories; being a var, callers may replace it later.
         */
        var categoryList: List<InspectionReportCategory>

        init {
                categoryList = getCategories()
        }

        // 按检测状态把报告项拆分为成色项、异常项和正常（不检测）项
        private fun getCategories(): MutableList<InspectionReportCategory> {
                val list = mutableListOf<InspectionReportCategory>()
                // With no report items the result is empty, even when qualityDescribe has entries,
                // so no 成色项 section appears in that case.
                if (inspectionReportItemList.isEmpty()) return list
                // These counters run across all groups and only choose the title of the normal
                // section.
                var normalCount = 0
                var noCheckCount = 0
                val inspectionReport = InspectionReportCategory(
                        categoryEnum = InspectionReportCategoryEnum.normal_withoutcheck
                )
                val inspectionAbNormal = InspectionReportCategory(
                        categoryEnum = InspectionReportCategoryEnum.abnormal
                )
                // The key is id or name depending on groupByName, hence Any?; items with a null
                // key share one group, and groupBy keeps first-appearance order.
                val categoryPropertyIdMap: Map<Any?, List<InspectionReportItemV2>> = inspectionReportItemList.groupBy {
                        if (groupByName) it.pricePropertyName else it.pricePropertyId
                }

                val inspectionNormalResultList = ArrayList<InspectionReportItemV2>()
                val inspectionAbNormalList = ArrayList<InspectionReportItemV2>()
                categoryPropertyIdMap.entries.forEach {
                        val inspectionAbNormalPriceProperty = ArrayList<PriceProperty>()
                        val inspectionNormalResultPriceProperty = ArrayList<PriceProperty>()
                        for (report in it.value) {
                                for (inspection in report.pricePropertyValues) {
                                        // Only orange values go to the abnormal side; values with
                                        // any status not matched below also land on the normal
                                        // side but add to neither counter.
                                        when (inspection.businessStatus) {
                                                PricePropertyBusinessStatus.check_normmal_green -> {
                                                        inspectionNormalResultPriceProperty.add(inspection)
                                                        normalCount += 1
                                                }
                                                PricePropertyBusinessStatus.check_abnormal_orange -> {
                                                        inspectionAbNormalPriceProperty.add(inspection)
                                                }
                                                PricePropertyBusinessStatus.none_check -> {
                                                        inspectionNormalResultPriceProperty.add(inspection)
                                                        noCheckCount += 1
                                                }
                                                else -> {
                                                        inspectionNormalResultPriceProperty.add(inspection)
                                                }
                                        }
                                }
                        }
                        // The group's first item supplies id and name; the abnormal item is built
                        // fresh with just those, while the normal item copies every other field of
                        // the first item too.
                        val inspectionReportItem: InspectionReportItemV2? = it.value.firstOrNull()
                        if (inspectionReportItem != null && inspectionAbNormalPriceProperty.isNotEmpty()) {
                                inspectionAbNormalList.add(InspectionReportItemV2(pricePropertyId = inspectionReportItem.pricePropertyId, pricePropertyName = inspectionReportItem.pricePropertyName, pricePropertyValues = inspectionAbNormalPriceProperty))
                        }
                        if (inspectionReportItem != null && inspectionNormalResultPriceProperty.isNotEmpty()) {
                                inspectionNormalResultList.add(inspectionReportItem.copy(pricePropertyValues = inspectionNormalResultPriceProperty))
                        }
                }

                // Each description string becomes a green value inside one item with no id or
                // name.
                if (qualityDescribe.isNotEmpty()) {
                        val priceProperties = qualityDescribe.map {
                                PriceProperty(pricePropertyValue = it, businessStatus = PricePropertyBusinessStatus.check_normmal_green)
                        }
                        val inspectionReportItem = mutableListOf(InspectionReportItemV2(pricePropertyValues = priceProperties))
                        val category = InspectionReportCategory("成色项", InspectionReportCategoryEnum.normal_withoutcheck, inspectionReportItem)
                        list.add(category)
                }
                // Sections are added in a fixed order: 成色项, then 异常项, then the normal section.
                if (inspectionAbNormalList.isNotEmpty()) {
                        inspectionAbNormal.inspectionReportItemList = inspectionAbNormalList
                        inspectionAbNormal.categoryName = "异常项"
                        list.add(inspectionAbNormal)
                }

                if (inspectionNormalResultList.isNotEmpty()) {
                        inspectionReport.inspectionReportItemList = inspectionNormalResultList
                        // Example: hasCheckResult false, normalCount 3, noCheckCount 0 gives
                        // "正常项"; normalCount 0, noCheckCount 2 gives "不检测项"; both 0, only other
                        // statuses, gives "正常及不检测项".
                        inspectionReport.categoryName = if (hasCheckResult) {
                                "检测结果"
                        } else if (normalCount > 0) {
                                "正常" + if (noCheckCount > 0) "及不检测项" else "项"
                        } else {
                                "" + if (noCheckCount > 0) "不检测项" else "正常及不检测项"
                        }
                        list.add(inspectionReport)
                }
                // Holds between zero and three sections.
                return list
        }
}
