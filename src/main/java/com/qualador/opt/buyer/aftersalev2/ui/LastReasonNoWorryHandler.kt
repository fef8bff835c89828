/*
 * Runs after the no-worry return info request, then opens the next fragment with the reason name
 * and id from the captured group response.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.net.BaseResponse

/**
 * 处理无忧退货信息的回调
 */
internal class LastReasonNoWorryHandler(
    private val fragment: ReApplyAfterSalePPNFragment,
    private val response: BaseResponse<AfterSalePpnGroupResp>
) : (BaseResponse<NoWorryReturnInfo>) -> Unit {
    override fun invoke(result: BaseResponse<NoWorryReturnInfo>) {
        // An empty result leaves the fragment's earlier value in place.
        if (!result.dataIsEmpty) {
            fragment.noWorryReturnInfo = result.data
        }
        fragment.attachNextFragmentToThis(
            response.data.reasonName, response.data.reasonId
        )
    }
}
