/*
 * Leaf of the brand-product tree: a product label with a nullable id, where only the label reaches
 * LevelTwoModel.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.model

import androidx.annotation.Keep
import com.qualador.framelibrary.view.MultiStageSelectPopupWindow

@Keep
data class ProduceModel(val product: String, val productId: Int?) : MultiStageSelectPopupWindow.LevelTwoModel(product)
