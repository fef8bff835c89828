/*
 * Inspection categories, each carrying its integer code from 1601 to 1603.
 */
package com.qualador.opt.optpublic.home.buyerhome

/**
 * @description 质检类型枚举
 */
enum class InspectionTag(val type: Int) {
    //官方质检
    QUALITY_OFFICIAL(1601),

    QUALITY_GRANT(1602),

    //第三方
    QUALITY_THIRD(1603);
}
