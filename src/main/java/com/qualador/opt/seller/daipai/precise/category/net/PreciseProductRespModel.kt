/*
 * Gson product entry for the product endpoints; id and name also accept productId and productName
 * keys.
 */
package com.qualador.opt.seller.daipai.precise.category.net

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.publish.viewmodel.ProductTagResp
import com.google.gson.annotations.SerializedName

@Keep
data class PreciseProductRespModel(
        @SerializedName(value = "id", alternate = ["productId"])
        val productId: Int = 0,
        @SerializedName(value = "name", alternate = ["productName"])
        val productName: String = "",
        val icon: String = "",

        val productTags: List<ProductTagResp>? = null
)
