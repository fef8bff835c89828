/*
 * Holds a receiver's name, phone number and address, each defaulting to an empty string when not
 * given.
 */
package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class OnSelfResp(
    /**
     * 收货姓名
     */
    val receiverName: String = "",
    /**
     * 收货人手机号
     */
    val receiverPhoneNo: String = "",
    /**
     * 收货地址
     */
    val receiverAddress: String = "",
)
