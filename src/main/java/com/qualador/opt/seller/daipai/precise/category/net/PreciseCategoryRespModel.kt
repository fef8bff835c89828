/*
 * Gson category entry; id and name also accept categoryId and categoryName keys, and serialize
 * back as id and name.
 */
package com.qualador.opt.seller.daipai.precise.category.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreciseCategoryRespModel(
  @SerializedName(value = "id", alternate = ["categoryId"])
  val categoryId: Int = 0,
  @SerializedName(value = "name", alternate = ["categoryName"])
  val categoryName: String = "",
  val order: Int = 0
)
