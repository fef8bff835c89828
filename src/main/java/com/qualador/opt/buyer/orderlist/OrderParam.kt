package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class OrderParam(
    val isCheckAll: Boolean,
    val orders: List<String>
)
