/*
 * Holds a merchant check result: whether ordering may continue, plus blacklist and warning flags,
 * each flag paired with a description text.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class CheckMerchantInfoRsp(
    val continuePlaceOrder: Boolean = false,
    val inBlackListDescription: String = "",
    val isInBlackList: Boolean = false,
    val placeOrderWarning: Boolean = false,
    val placeOrderWarningDesc: String = ""
)
