package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

/**
 * 确认页接口校验的实体
 *
 * @param isBlock 是否拦截和拒绝销售
 * @param message 弹窗内容
 * @param toastType  弹窗类型
 * @param toastTypeDesc  弹窗类型描述
 * @param unpaidDepositType 未付款类型
 */
@Keep
data class ConfirmCheckModel(
    val isBlock: Boolean,
    val message: String? = null,
    val toastType: Int = 0,
    val toastTypeDesc:String? = null,
    val unpaidDepositType: Int = 0

) {
    companion object {}

    /**
     * unpaidDepositType defaults to 0, which matches neither constant, so match on type before
     * assuming a member exists.
     */
    enum class PopPublishUnpaidDepositType(val type: Int) {
        POP(1),
        BEAUTIFUL(2)
    }

}
