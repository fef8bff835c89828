/*
 * Lists the report kinds, each pairing a numeric type code with the display title shown for it;
 * none, with code 0, carries the generic title.
 */
package com.qualador.luban.component.qualityreport

/**
 * 质检报告的类型
 */
enum class QualityReportTypeV2(val type: Int, val title: String) {
    /**
     * Code 0 is the case where no report exists.
     */
    none(0, "质检报告"),              // 无质检报告
    official(1, "官方质检报告"),
    authorize(2, "授权质检报告"),
    third_party(3, "第三方质检报告"),
    retail_official(4, "零售官方质检报告"),
    nice_machine(5, "靓机·官方质检报告"),
    new_nice_machine(6, "焕新靓机·官方质检报告"),
    retail_machine(7, "零售直供靓机·官方质检报告"),
    qualador_self_support(8, "优品汇自营·官方质检报告")
}
