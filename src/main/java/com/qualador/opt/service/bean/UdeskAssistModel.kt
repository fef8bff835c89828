/*
 * Assist parameters made of optional strings; sceneType defaults to 3 and forceCustomerType to 0
 * when not given.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class UdeskAssistModel(
    val describe: String? = null,
    val orderType: String? = null,
    val orderState: String? = null,
    val orderId: String? = null,
    val defaultMessage: String? = null,
    val sceneType: Int = 3,
    val forceCustomerType: Int = 0,
) : IParam
