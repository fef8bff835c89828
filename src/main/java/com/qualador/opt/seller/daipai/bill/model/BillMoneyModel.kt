/*
 * Parcelable label and amount pair; isIncome defaults to -1, which matches neither
 * DaiPaiIncomeEnum value.
 */
package com.qualador.opt.seller.daipai.bill.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BillMoneyModel(
    val isIncome: Int = -1,
    val key: String,
    val value: Number
): Parcelable
