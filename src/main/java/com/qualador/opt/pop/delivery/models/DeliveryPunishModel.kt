/*
 * Wraps an optional punishment fee whose amount is any nullable Number.
 */
package com.qualador.opt.pop.delivery.models

import androidx.annotation.Keep

@Keep
data class DeliveryPunishModel(
    val punishFeeInfo: PunishFeeInfo? = null
) {
    data class PunishFeeInfo(
        val punishPrice: Number? = null
    )
}
