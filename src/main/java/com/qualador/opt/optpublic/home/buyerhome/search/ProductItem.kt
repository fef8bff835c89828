/*
 * Plain holder pairing a product id with its name, both with defaults.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import androidx.annotation.Keep

@Keep
data class ProductItem(val productId: Int=0, val productName:String="")
