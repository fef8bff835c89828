/*
 * Holds one non-null item number; @Keep stops shrinking from removing it.
 */
package com.qualador.opt.pop.delivery.models

import androidx.annotation.Keep

@Keep
data class DeliveryPunishReq(
    val itemNo: String
)
