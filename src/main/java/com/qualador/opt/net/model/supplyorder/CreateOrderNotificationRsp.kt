/*
 * Notification text plus a flag saying whether to show it; both are mutable and default to empty
 * and false.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class CreateOrderNotificationRsp(
    var notifyText: String = "",
    var needNotify: Boolean = false,
)
