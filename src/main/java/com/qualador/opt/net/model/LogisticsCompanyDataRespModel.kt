/*
 * Logistics company carrier id and name.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts carrierId or logisticsId, and carrierName or name, as keys; the id defaults to -1.
 */
@Keep
data class LogisticsCompanyDataRespModel(
    @SerializedName(
        value = "carrierId",
        alternate = ["logisticsId"]
    ) val logisticsId: Int = -1,
    @SerializedName(
        value = "carrierName",
        alternate = ["name"]
    ) val name: String = ""
)
