/*
 * Builds StepGradingOptRouteModel instances for two pick types from a product name, an id and the
 * caller's Intent. Both builders read start_from, inquiry_from and business_type from the Intent
 * and pass them through the sensor enums, so a missing or unknown string becomes that enum's
 * fallback before it reaches the model.
 */
package com.qualador.opt.optpublic.home.main.publish

import android.content.Intent
import com.qualador.opt.service.biz.api.grading.StepGradingOptRouteModel

object StepGradingExt {
    /**
     * openTradePlatform becomes supplyOrderNo and draftId passes through unchanged; both stay null
     * when omitted.
     */
    fun createPopRoute(
        productName: String,
        sourceOrderId: Int,
        intent: Intent,
        openTradePlatform: String? = null,
        consumerCode: String? = null,
        specialTreasureOrderNo: String? = null,
        lyProtectionInquiry: Boolean = false,
        lyApplyType: Int = 0,
        draftId: String? = null
    ): StepGradingOptRouteModel {
        // The round trip through fromValue and .value normalises input: e.g. inquiry_from "abc"
        // becomes "normal_inquiry", and a missing start_from becomes NONE's value.
        val startFrom = SensorStartFrom.fromValue(intent.getStringExtra("start_from"))
        val inquiryFrom = SensorInquiryFrom.fromValue(intent.getStringExtra("inquiry_from"))
        val businessType = SensorBusinessType.fromValue(intent.getStringExtra("business_type"))
        // pick_type is always POP here; the caller's incoming business_type travels as
        // business_type. The route model has no fields for the consumer, treasure and ly values.
        return StepGradingOptRouteModel(
            pick_type = SensorBusinessType.POP.value,
            product_name = productName,
            product_id = sourceOrderId,
            start_from = startFrom.value,
            inquiry_from = inquiryFrom.value,
            business_type = businessType.value,
            supplyOrderNo = openTradePlatform,
            draftId = draftId
        )
    }

    /**
     * Unlike createPopRoute, preOrderNo fills supplyOrderNo and no draftId is set.
     */
    fun createOptRoute(
        productName: String,
        sourceOrderId: Int,
        intent: Intent,
        fromStatus: Int,
        preOrderNo: String? = null
    ): StepGradingOptRouteModel {
        val startFrom = SensorStartFrom.fromValue(intent.getStringExtra("start_from"))
        val inquiryFrom = SensorInquiryFrom.fromValue(intent.getStringExtra("inquiry_from"))
        val businessType = SensorBusinessType.fromValue(intent.getStringExtra("business_type"))
        // Same normalisation as createPopRoute, but fixed to OPT and carrying fromStatus (the
        // category id) as product_category_id.
        return StepGradingOptRouteModel(
            pick_type = SensorBusinessType.OPT.value,
            product_name = productName,
            product_id = sourceOrderId,
            start_from = startFrom.value,
            inquiry_from = inquiryFrom.value,
            business_type = businessType.value,
            supplyOrderNo = preOrderNo,
            product_category_id = fromStatus
        )
    }
}
