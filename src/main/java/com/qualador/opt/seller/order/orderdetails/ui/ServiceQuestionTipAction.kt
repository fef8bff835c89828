/*
 * On click, shows a bubble tip above the trace view's service question icon. The tip's text is the
 * order detail's logisticsServiceRemark.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.traces.TraceView2

class ServiceQuestionTipAction(
    private val traceView: TraceView2,
    private val fragment: OrderDetailFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val tips = Builder().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            // The horizontal bound offset is 12dp converted to pixels, and touches outside the
            // bubble are allowed.
            boundOffsetX = dp2px(12f).toInt()
            outsideTouchable = true
            gravity = Gravity.TOP
        }.build()
        tips.showTip(traceView.binding.layoutService.ivServiceQuestion, fragment.orderDetail.logisticsServiceRemark)
    }

}
