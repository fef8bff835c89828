/*
 * Top tier under the root: a category label with a nullable id and its brands, passed to TabModel
 * as label and children.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.model

import androidx.annotation.Keep
import com.qualador.framelibrary.view.MultiStageSelectPopupWindow

@Keep
data class CategoryModel(
    val category: String,
    val categoryId: Int?,
    val brandModel: List<BrandModel>
) : MultiStageSelectPopupWindow.TabModel(category, brandModel)
