package com.qualador.opt.optpublic.web.handler.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Tag and value pair whose value is read and written under the JSON key "val".
 */
@Keep
data class Exts(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("val")
    val value: String
)
