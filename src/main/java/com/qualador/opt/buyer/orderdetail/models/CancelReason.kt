package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

// 取消订单原因
@Keep
data class CancelReason(val id: Int? = null, val name: String? = null)
