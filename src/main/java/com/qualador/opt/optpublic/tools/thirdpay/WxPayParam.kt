/*
 * Carries the WeChat Pay order fields that ThirdPayTool.startWxPay forwards to PayHelper. Each
 * Gson name pairs a camelCase key with a lowercase alternate, such as package or paysign, so JSON
 * using either spelling fills the same property. Keep stops the class from being stripped or
 * renamed.
 */
package com.qualador.opt.optpublic.tools.thirdpay

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep

data class WxPayParam(

    @SerializedName(value = "appId", alternate = ["appid"])
    val appId: String,

    @SerializedName(value = "partnerId", alternate = ["partnerid"])
    val partnerId: String,

    @SerializedName(value = "prepayId", alternate = ["prepayid"])
    val prepayId: String,

    @SerializedName(value = "nonceStr", alternate = ["noncestr"])
    val nonceStr: String,

    @SerializedName(value = "packageValue", alternate = ["package"])
    val packageValue: String,

    @SerializedName(value = "timeStamp", alternate = ["timestamp"])
    val timeStamp: String,

    @SerializedName(value = "sign", alternate = ["paysign"])
    val sign: String
)
