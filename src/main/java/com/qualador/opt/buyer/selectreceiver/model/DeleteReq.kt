/*
 * Holds a single nullable integer id; @Keep keeps it from being renamed or removed during code
 * shrinking.
 */
package com.qualador.opt.buyer.selectreceiver.model

import androidx.annotation.Keep

@Keep
data class DeleteReq(
        val id: Int? = null
)
