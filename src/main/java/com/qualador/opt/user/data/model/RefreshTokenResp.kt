/*
 * Token refresh response read by Gson, where each SerializedName matches its property. Every
 * parameter has a default, so Kotlin adds a no-argument constructor and a key missing from the
 * JSON leaves zero, an empty string or null.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenResp(
        @SerializedName("accessToken")
        val accessToken: String = "",
        @SerializedName("merchantId")
        val merchantId: Int = 0,
        @SerializedName("merchantName")
        val merchantName: String? = null,
        @SerializedName("newMerchant")
        val newMerchant: Long = 0,
        @SerializedName("refreshToken")
        val refreshToken: String = "",
        @SerializedName("refreshTokenExpiresIn")
        val refreshTokenExpiresIn: Long = 0,
        @SerializedName("tokenExpiresIn")
        val tokenExpiresIn: Long = 0
)
