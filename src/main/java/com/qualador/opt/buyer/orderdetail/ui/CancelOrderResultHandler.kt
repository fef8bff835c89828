/*
 * Handles a successful cancel response by showing a one-button dialog that reports the
 * cancellation and the penalty amount, then reloading the order detail.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.text.SpannableString

import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.showAskDialog

internal class CancelOrderResultHandler(
    private val activity: GoodsOrderDetailActivity,
    private val violateAmount: SpannableString
) : (BaseResponse<CancelOrderRespModel>) -> Unit {
    override fun invoke(it: BaseResponse<CancelOrderRespModel>) {
        activity.showAskDialog(null, "取消成功，应罚款${violateAmount}元", null, "我知道了")

        // The reload runs after the dialog is shown, so the page re-fetches the order once the
        // cancellation has gone through.
        activity.doLoad()
    }
}
