package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.annotation.Keep

/** 寄件人信息 */
@Keep
data class SenderInfo(
    val address: String,
    val contactName: String,
    val contactPhone: String,
    val regionId: Int
)
