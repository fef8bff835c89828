/*
 * Key-value pair whose value Gson reads from the JSON field named val.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TraceContext(
    val key: String? = null,
    @SerializedName("val")
    val value: String? = null
)
