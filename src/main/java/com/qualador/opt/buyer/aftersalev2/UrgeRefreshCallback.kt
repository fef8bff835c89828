/*
 * Response handler that shows a fixed toast and then reloads the detail through the activity's
 * getQueryDetail, without reading the response it receives.
 */
package com.qualador.opt.buyer.aftersalev2

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.BaseResponse

class UrgeRefreshCallback(val activity: ApplyAfterSaleDetailActivityV2) : (BaseResponse<Boolean>) -> Unit {

    override fun invoke(it: BaseResponse<Boolean>) {
        ToastUtils.showToast("您的催单申请已收到，已加急为您处理")
        activity.getQueryDetail()
    }
}
