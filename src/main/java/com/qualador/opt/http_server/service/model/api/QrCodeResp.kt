/*
 * QR code response; Gson maps domainName to the JSON key url.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QrCodeResp(@SerializedName("url") val domainName: String, val token: String)
