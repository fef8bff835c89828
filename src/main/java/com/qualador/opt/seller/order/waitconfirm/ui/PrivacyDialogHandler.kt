/*
 * Runs when the privacy dialog returns. It shows the more button only when
 * hasReferenceProductCounts is positive, tracks the click, builds a WaitConfirmBatchView from the
 * response and starts the batch confirm.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.view.View
import android.widget.Button
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.order.waitconfirm.model.WaitConfirmBatchView
import com.qualador.opt.seller.R

/**
 * 隐私弹窗点击回调处理器
 */
internal class PrivacyDialogHandler(
    private val response: BatchConfirmResponseModel,
    private val fragment: WaitConfirmProductListFragment,
    private val view: View,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        val haveMoreBtn = response.hasReferenceProductCounts > 0
        val moreBtn = fragment.requireView().findViewById<Button>(R.id.MoreBtn)
        moreBtn.visibility = if (haveMoreBtn) View.VISIBLE else View.GONE
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, fragment.screenName, arrayOf(), "一键上拍")
        val batchView = WaitConfirmBatchView(
            response.hasReferenceProductCounts,
            response.clerk,
            response.hasReferenceProductTotalPrice,
            response.excludeInstantlyTotalPrice,
            response.canInstantlyCount,
            response.excludeInstantlyProductCounts,
        )
        // When the count is zero or less, a toast is shown and doBatchConfirm is skipped. The
        // button visibility and click tracking above have already taken effect.
        if (batchView.count <= 0) {
            ToastUtils.showToast("当前没有可按参考价确认的物品")
            return
        }
        fragment.doBatchConfirm(batchView, response.productNos)
    }
}
