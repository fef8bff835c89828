/*
 * Parcelable holder of a title, description, count and optional tag, kept from shrinking by @Keep.
 */
package com.qualador.opt.optpublic.common.bidding.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class BatchBidCellModel(
    val title: String,
    val desc: String,
    val count: Int,
    val tag: String? = null
) : Parcelable
