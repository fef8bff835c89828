/*
 * Holds a single nullable identification string; @Keep keeps it from being renamed or removed
 * during code shrinking.
 */
package com.qualador.opt.buyer.selectreceiver.model

import androidx.annotation.Keep

@Keep
data class AddConsigneeReq(
        val contactsIdentification: String? = null
)
