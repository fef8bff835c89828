package com.qualador.luban.component.qualityreport

/**
 * categoryCountList groups by InspectionReportCategoryStatus, not by this enum.
 */
enum class InspectionReportCategoryEnum {
    /**
     * 正常&&未检测 
     */
    normal_withoutcheck,
    /**
     * 异常
     */
    abnormal,
    /**
     * 换新
     */
    huanxin,
    /**
     * 正常
     */
    normal,
    /**
     * 未检测,组装类的分类 √ or -
     */
    withoutcheck
}
