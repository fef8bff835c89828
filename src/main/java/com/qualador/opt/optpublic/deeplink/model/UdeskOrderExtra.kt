package com.qualador.opt.optpublic.deeplink.model

import androidx.annotation.Keep

/**
 * 传递给Udesk的业务数据
 */

@Keep
data class UdeskOrderExtra(val orderType: String,
                           val orderState: String,
                           val orderId: String)
