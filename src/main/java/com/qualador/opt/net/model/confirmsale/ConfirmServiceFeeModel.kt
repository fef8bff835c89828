/*
 * Holds a required service fee and final price, both non-null Numbers.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class ConfirmServiceFeeModel(val serviceFee: Number, val finalPrice: Number)
