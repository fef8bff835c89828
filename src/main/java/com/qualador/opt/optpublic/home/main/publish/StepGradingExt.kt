package com.qualador.opt.optpublic.home.main.publish

import android.content.Intent
import com.qualador.opt.service.biz.api.grading.StepGradingOptRouteModel

object StepGradingExt {
    fun createPopRoute(
        productName: String,
        sourceOrderId: Int,
        intent: Intent,
        openTradePlatform: String? = null,
        consumerCode: String? = null,
        specialTreasureOrderNo: String? = null,
        lyProtectionInquiry: Boolean = false,
        lyApplyType: Int = 0
    ): StepGradingOptRouteModel {
        // Missing or unknown extras are normalised: start_from and business_type to NONE,
        // inquiry_from to NORMAL.
        val startFrom = SensorStartFrom.fromValue(intent.getStringExtra("start_from"))
        val inquiryFrom = SensorInquiryFrom.fromValue(intent.getStringExtra("inquiry_from"))
        val businessType = SensorBusinessType.fromValue(intent.getStringExtra("business_type"))
        // businessType is always POP here; the caller's incoming business_type travels as
        // frontBusinessType.
        return StepGradingOptRouteModel(
            businessType = SensorBusinessType.POP.value,
            productId = productName,
            startFrom = startFrom.value,
            sourceOrderId = sourceOrderId,
            inquiryFrom = inquiryFrom.value,
            frontBusinessType = businessType.value,
            openTradePlatform = openTradePlatform,
            consumerCode = consumerCode,
            specialTreasureOrderNo = specialTreasureOrderNo,
            lyApplyType = lyApplyType,
            lyProtectionInquiry = lyProtectionInquiry
        )
    }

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
        // Same normalisation as createPopRoute, but fixed to OPT and carrying fromStatus; the
        // consumer and ly fields are not passed.
        return StepGradingOptRouteModel(
            businessType = SensorBusinessType.OPT.value,
            productId = productName,
            startFrom = startFrom.value,
            sourceOrderId = sourceOrderId,
            inquiryFrom = inquiryFrom.value,
            frontBusinessType = businessType.value,
            openTradePlatform = preOrderNo,
            fromStatus = fromStatus
        )
    }
}
