/*
 * Root of the brand-product tree, holding the category list and passing that same mutable list to
 * MultiStageModel.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.model

import androidx.annotation.Keep
import com.qualador.framelibrary.view.MultiStageSelectPopupWindow

@Keep
data class BrandProductModel(
    val categoryModel: MutableList<CategoryModel>
) : MultiStageSelectPopupWindow.MultiStageModel(categoryModel)
