/*
 * Holds a grading result: service id, level, report number, SKU id and name; levelId and skuId
 * default to -1 and levelName to empty.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
data class AccurateGradingResultDataResp(
    /**
     * 质检服务id
     */
    val inspectionServiceId:Int,
    /**
     * 检测等级id
     */
    val levelId:Int = -1,

    /**
     * 检测等级名称
     */
    val levelName:String = "",

    /**
     * 鉴定编号
     */
    val reportNo:String,
    /**
     * 型号id
     */
    val skuId:Int = -1,

    /**
     * 型号名称
     */
    val skuName:String
) {
}
