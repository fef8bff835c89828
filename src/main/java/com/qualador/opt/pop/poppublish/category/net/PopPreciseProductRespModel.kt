/*
 * Gson-parsed product entry returned by loadPreciseProducts; @Keep stops shrinking from removing
 * or renaming the class, which reflection-based parsing relies on.
 */
package com.qualador.opt.pop.poppublish.category.net

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.publish.viewmodel.ProductTagResp
import com.google.gson.annotations.SerializedName

@Keep
data class PopPreciseProductRespModel(
    @SerializedName(value = "id", alternate = ["productId"])
    val productId: Int = 0,
    @SerializedName(value = "name", alternate = ["productName"])
    val productName: String = "",
    val icon: String = "",
    val productTags: List<ProductTagResp>? = null
)
