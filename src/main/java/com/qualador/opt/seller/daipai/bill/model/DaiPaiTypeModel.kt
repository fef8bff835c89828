/*
 * Transaction type option made of a label string and its integer code.
 */
package com.qualador.opt.seller.daipai.bill.model

import androidx.annotation.Keep

@Keep
data class DaiPaiTypeModel (
    val type: String,
    val value: Int
)
