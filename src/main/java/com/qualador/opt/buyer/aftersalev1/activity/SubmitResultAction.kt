/*
 * Handles a successful submit. It posts the string event, shows a success toast, runs the finish
 * step that matches isZiXingSongHuo, and then closes the activity.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.BaseResponse
import org.greenrobot.eventbus.EventBus

internal class SubmitResultAction(
    private val isZiXingSongHuo: Boolean,
    private val activity: ReturnGoodsDetailActivityV2
) : (BaseResponse<Boolean>) -> Unit {

    override fun invoke(response: BaseResponse<Boolean>) {
        // EventBus delivers by event type, so only String subscribers receive this event.
        EventBus.getDefault().post("BUYER_AFTER_SALE_RETURN_SUCCESS")
        ToastUtils.showToast("发货成功")
        activity.run {
            if (isZiXingSongHuo) {
                ziXingSongHuoFinish()
            } else {
                ziJiaoWuLiuFinish()
            }
        }
        activity.finish()
    }

}
