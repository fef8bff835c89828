/*
 * Middle tier of the brand-product tree: a brand label with a nullable id and its products, with
 * the label and products passed to LevelOneModel.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.model

import androidx.annotation.Keep
import com.qualador.framelibrary.view.MultiStageSelectPopupWindow

@Keep
data class BrandModel(
    val brand: String,
    val brandId: Int?,
    val produceModel: List<ProduceModel>
) : MultiStageSelectPopupWindow.LevelOneModel(brand, produceModel)
