/*
 * A Parcelable, non-null snapshot of a document's number, status code and status name.
 */
package com.qualador.opt.udesk.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DocumentInfo(
    val documentNo: String,
    val statusCode: Int,
    val statusName: String
) : Parcelable
