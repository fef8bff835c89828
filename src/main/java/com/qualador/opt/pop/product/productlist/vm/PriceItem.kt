/*
 * Holds a label, a count text and a count color resource id, with empty text by default.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.annotation.Keep

import com.qualador.opt.optpublic.R

@Keep
data class PriceItem(
    val itemName: String = "",
    val itemCount: String = "",
    val itemCountTextColor: Int = R.color.color_333333,
)
