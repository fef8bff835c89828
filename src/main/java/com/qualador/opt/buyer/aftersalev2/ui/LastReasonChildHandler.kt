/*
 * Handles the pick of a child reason at the last reason level, or the clearing of that pick, for
 * the fragment. It first writes the pick and its id into the shared view model and its request. A
 * null pick caches the latest group response under the key for the parent reason alone, then
 * redraws. A non-null pick fetches that child's ppvs when an order number is present.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.ChildReason
import com.qualador.opt.net.net.BaseResponse

/**
 * 最后一级原因 - 子节点的回调
 */
internal class LastReasonChildHandler(
    private val fragment: ReApplyAfterSalePPNFragment,
    private val response: BaseResponse<AfterSalePpnGroupResp>
) : (ChildReason?) -> Unit {
    override fun invoke(reason: ChildReason?) {
        fragment.shareViewModel.childReason = reason
        fragment.shareViewModel.reApplyReq.childReasonId = reason?.reasonId

        if (reason == null) {
            fragment.groupReasonsMap[fragment.reasonsKey(
                response.data.reasonId.toString(), null
            )] = fragment.latestAfterSalePpnGroupResp!!
            fragment.showReasons(response.data.reasonId.toString(), null)
        } else {
            // Caches under the parent+child key only when the latest response belongs to this
            // child's parent and the child needs a ppv selection.
            if (fragment.latestAfterSalePpnGroupResp != null && reason.parentReasonId == fragment.latestAfterSalePpnGroupResp!!.reasonId && reason.needSelectPpv) {
                fragment.groupReasonsMap[fragment.reasonsKey(
                    response.data.reasonId.toString(),
                    reason.reasonId
                )] = fragment.latestAfterSalePpnGroupResp!!
            }

            val orderNo = fragment.shareViewModel.orderNo
            if (orderNo != null) {
                fragment.getReasonsPpvs(
                    orderNo,
                    response.data.reasonId.toString(),
                    reason.reasonId
                )
            }
        }
    }
}
