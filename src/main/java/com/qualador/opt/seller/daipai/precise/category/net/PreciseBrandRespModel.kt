/*
 * Gson brand entry; every field has a default, so Kotlin emits a no-arg constructor and keys
 * missing from the JSON keep those defaults.
 */
package com.qualador.opt.seller.daipai.precise.category.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreciseBrandRespModel(
  @SerializedName(value = "id", alternate = ["brandId"])
  val brandId: Int = 0,
  @SerializedName(value = "name", alternate = ["brandName"])
  val brandName: String = "",
  val order: Int = 0,
  val icon: String = ""
)
