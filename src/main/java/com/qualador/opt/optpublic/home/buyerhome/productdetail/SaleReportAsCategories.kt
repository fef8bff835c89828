/*
 * Converts a SaleReport into category rows for the inspection report component. Each group A
 * becomes a category, each group B inside it becomes an item, and each property becomes a
 * PriceProperty value. The group's document code sets both the category kind and the status of
 * every value beneath it. Properties with illustration text get a help action that opens
 * showDescHelpDialog, titled by the value's name.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import androidx.fragment.app.FragmentActivity
import com.qualador.luban.component.qualityreport.InspectionReportCategory
import com.qualador.luban.component.qualityreport.InspectionReportCategoryEnum
import com.qualador.luban.component.qualityreport.InspectionReportItemV2
import com.qualador.luban.component.qualityreport.PictureLinkV2
import com.qualador.luban.component.qualityreport.PriceProperty
import com.qualador.luban.component.qualityreport.PricePropertyBusinessStatus
import com.qualador.opt.net.model.buyer.SaleReport

/**
 * A new ArrayList is built on each call. The activity is only captured by the help-click lambdas,
 * which use it when clicked.
 */
fun parseSaleReportAsCategories(activity: FragmentActivity, report: SaleReport?): List<InspectionReportCategory> = arrayListOf<InspectionReportCategory>().apply {
    // A null report or null groupAList leaves the list empty; the results of map are discarded
    // because add does the work.
    report?.groupAList?.map { groupAModel ->
        add(
            InspectionReportCategory(
                categoryName = groupAModel.name,
                categoryEnum = when (groupAModel.document) {
                    // Codes 1, 2 and 3 pick dedicated categories; any other code falls back to
                    // normal.
                    1 -> InspectionReportCategoryEnum.abnormal
                    2 -> InspectionReportCategoryEnum.withoutcheck
                    3 -> InspectionReportCategoryEnum.huanxin
                    else -> InspectionReportCategoryEnum.normal
                },
                inspectionReportItemList = groupAModel.groupBList.map { groupBModel ->
                    InspectionReportItemV2(
                        specialText = groupBModel.description,
                        pricePropertyName = groupBModel.name.orEmpty(),
                        pricePropertyValues = groupBModel.propertyList.orEmpty().map { propertyModel ->
                            PriceProperty(
                                businessStatus = when (groupAModel.document) {
                                    // The status follows the enclosing group's code, so code 3
                                    // gives a huanxin category with green values, since only 1 and
                                    // 2 are special-cased. Each picture link carries the report
                                    // number.
                                    1 -> PricePropertyBusinessStatus.check_abnormal_orange
                                    2 -> PricePropertyBusinessStatus.none_check
                                    else -> PricePropertyBusinessStatus.check_normmal_green
                                },
                                pricePropertyValue = propertyModel.propertyValueName.orEmpty(),
                                pictureLinks = propertyModel.imageList.map { PictureLinkV2(it.url, report.reportNo) },
                                propertyValueId = propertyModel.propertyValueId,
                                showHelp = propertyModel.illustrationText.isNotEmpty(),
                                onHelpClickListener = { view, data ->
                                    showDescHelpDialog(activity, data.pricePropertyValue, data.helpDesc)
                                },
                                helpDesc = propertyModel.illustrationText
                            )
                        }
                    )
                }.toMutableList()
            )
        )
    }
}
