/*
 * Argument model for the grading start route, implementing IParam. The androidx @Keep annotation
 * stops code shrinking from removing or renaming the class and its fields.
 */
package com.qualador.opt.service.biz.api.grading

import androidx.annotation.Keep

import com.qualador.opt.service.bean.IParam

/**
 * Only the first six fields are required; every later one defaults to null, 0 or false, so callers
 * pass just what applies.
 */
@Keep
data class StepGradingOptRouteModel(
    val pick_type: String,
    val product_name: String,
    val product_id: Int,
    val start_from: String,
    val inquiry_from: String,
    val business_type: String,
    val stepType: Int? = null,
    val supplyOrderNo: String? = null,
    val draftId: String? = null,
    val publishType: Int = 0,
    val jdxReportNo: String? = null,
    val jdxCode: String? = null,
    val product_category_id :Int = 0,
    val fromJdxApp: Boolean = false,
    val requestCode: Int = 0
): IParam
