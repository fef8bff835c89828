package com.qualador.opt.net.model.supplyorder

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 *  预约处理记录
 **/
@Keep
@Parcelize
data class AppointmentRecord(
    val appointmentPrice: Number? = null,
    val productNo: String? = null,
    val status: Int?,
    val statusName: String?,
    val type: Int? = 0,
    val typeName: String? = null
) : Parcelable
