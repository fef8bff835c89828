/*
 * Deferred callback that holds the one-key bidding response and the clicked view. When invoked, it
 * passes the response data and the view to the fragment's showPrivacyDialog.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.view.View
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.net.net.BaseResponse

/**
 * 一键上拍请求返回后的回调处理器，触发隐私弹窗展示
 */
internal class OneKeyBiddingHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val response: BaseResponse<BatchConfirmResponseModel>,
    private val view: View,
) : () -> Unit {

    override fun invoke() {
        fragment.showPrivacyDialog(response.data, view)
    }
}
