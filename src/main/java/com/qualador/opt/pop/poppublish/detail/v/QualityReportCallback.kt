/*
 * A response callback that takes the QualityReportV3 data out of a BaseResponse and passes it to
 * the activity's showQualityReport; no other field of the response is read.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.opt.net.net.BaseResponse

internal class QualityReportCallback(private val activity: PopFillProductDetailInfoV2Activity): Function1<BaseResponse<QualityReportV3>, Unit> {

    override fun invoke(it: BaseResponse<QualityReportV3>) {
        activity.showQualityReport(it.data)
    }
}
