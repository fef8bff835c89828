/*
 * Wraps a level name and passes the same string to DefaultSelectedModel's constructor; @Keep stops
 * shrinking from removing or renaming the class.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.model

import androidx.annotation.Keep
import com.qualador.framelibrary.view.DefaultSelectedAdapter

@Keep
data class ProductLevelModel(val level: String) : DefaultSelectedAdapter.DefaultSelectedModel(level)
