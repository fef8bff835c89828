package com.qualador.opt.seller.sellerpublish

import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.p.accurategrading.PickFuctionActivity
import com.qualador.opt.p.accurategrading.PickInfoActivity
import com.qualador.opt.p.accurategrading.PickStateActivity
import com.qualador.opt.seller.quickinquiry.ui.InquiryQuickActivity
import kotlin.Function1

internal class ConfirmBackNavigationAction(
    private val activity: ConfirmProductGradeActivity,
    private val target: ConfirmProductGradeActivity
) :
    Function1<Int, Unit> {

    /**
     * [step] is the step to go back to: 1 is info, 2 is state and 3 is function.
     */
    override fun invoke(step: Int) {
        // This default is kept when step is none of these.
        var targetActivityClass: Class<out BaseActivity> = PickInfoActivity::class.java
        //普通询价按步骤返回对应页面，其他入口返回快速询价页面
        if (activity.inquiryFrom == SensorInquiryFrom.NORMAL.value) {
            when (step) {
                1 -> targetActivityClass = PickInfoActivity::class.java
                2 -> targetActivityClass = PickStateActivity::class.java
                3 -> targetActivityClass = PickFuctionActivity::class.java
            }
            // Only normal inquiries use the step. Every other entry returns to the quick inquiry
            // page.
            activity.backActivity(target, targetActivityClass)
        } else activity.backActivity(target, InquiryQuickActivity::class.java)
    }
}
