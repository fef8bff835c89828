/*
 * Carries an optional bill identifier, null by default when no value is set.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderDetailPayUserBillResponse(
    val billId: String? = null
)
