/*
 * Singleton response handler that only shows the fixed toast, without reading the response or
 * refreshing anything.
 */
package com.qualador.opt.buyer.aftersalev2

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.BaseResponse

object UrgeToastCallback : (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        ToastUtils.showToast("您的催单申请已收到，已加急为您处理")
    }
}
