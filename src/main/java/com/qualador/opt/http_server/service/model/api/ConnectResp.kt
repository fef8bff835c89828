/*
 * Model, brand and name triple; @Parcelize generates its Parcelable code for Intents and Bundles.
 */
package com.qualador.opt.http_server.service.model.api

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ConnectResp(
    val model: String,
    val brand: String,
    val name: String
) : Parcelable
