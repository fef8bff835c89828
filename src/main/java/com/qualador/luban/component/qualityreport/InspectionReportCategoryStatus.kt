package com.qualador.luban.component.qualityreport

/**
 * Fed from PricePropertyBusinessStatus: green to normal, orange to abnormal, none_check to
 * dont_check.
 */
enum class InspectionReportCategoryStatus {
    normal,//依旧好
    abnormal,//变差了
    dont_check//未检测
}
