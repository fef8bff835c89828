/*
 * Parcelable key and text pair; bill rows hold a list of these as display details.
 */
package com.qualador.opt.seller.daipai.bill.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BillParamsModel(
    val key: String,
    val value: String
): Parcelable
