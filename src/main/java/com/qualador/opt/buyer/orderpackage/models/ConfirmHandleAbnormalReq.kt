/*
 * Request body pairing a package number with its handling result.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class ConfirmHandleAbnormalReq(
        val packageNo: String? = "", // 订单包裹编号
        val result: Int = 0 // 处理结果
)
