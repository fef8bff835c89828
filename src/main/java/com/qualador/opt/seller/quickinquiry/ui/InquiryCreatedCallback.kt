/*
 * Handles the create-by-PPV response for an InquiryQuickActivity, and the next step depends on the
 * activity's isPopMode. Outside pop mode it opens ConfirmProductGradeActivity, carrying publish
 * tracking data copied from the activity's own intent plus product fields from
 * inquiryQuickQueryRespData and the returned reportNo. In pop mode it only passes reportNo to
 * activity.createDraft. A null productName or reportNo becomes an empty string in both paths.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.content.Intent
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.seller.quickinquiry.data.InquiryCreateByPpvRespData
import com.qualador.opt.seller.sellerpublish.ConfirmProductGradeActivity

private class InquiryCreatedCallback(private val activity: InquiryQuickActivity) : (BaseResponse<InquiryCreateByPpvRespData>) -> Unit {
    override fun invoke(inquiryCreateByPpvRespBaseResponse: BaseResponse<InquiryCreateByPpvRespData>) {
        if (!activity.isPopMode) {
            val intent = Intent(activity, ConfirmProductGradeActivity::class.java)
            //设置发布注入
            val propertyExt = SensorsPublishExt.createSensorPublishExt(false, activity.intent)
            // The tracking extension is built from the current activity's intent and written into
            // the new intent, so the next screen receives the same publish context.
            SensorsPublishExt.putToIntent(propertyExt, intent)

            // The arguments are positional and must follow the order of the setArguments
            // parameters. The fourth slot is a fixed empty string.
            intent.putExtras(ConfirmProductGradeActivity.setArguments(
                    activity.inquiryQuickQueryRespData.productName ?: "",
                    activity.inquiryQuickQueryRespData.productId,
                    inquiryCreateByPpvRespBaseResponse.data.reportNo ?: "",
                    "",
                    activity.inquiryQuickQueryRespData.itemCode.toString(),
                    activity.inquiryQuickQueryRespData.inquiryKey,
                    activity.categoryId,
                    activity.inquiryQuickQueryRespData.levelName,
                    activity.inquiryQuickQueryRespData.skuName
            ))
            activity.startActivity(intent)
        } else {
            activity.createDraft(inquiryCreateByPpvRespBaseResponse.data.reportNo
                    ?: "")
        }
    }
}
