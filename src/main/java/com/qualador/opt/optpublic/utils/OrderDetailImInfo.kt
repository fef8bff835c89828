/*
 * Immutable order and product fields carried as one value; @Keep stops shrinking from removing or
 * renaming the class and its members.
 */
package com.qualador.opt.optpublic.utils

import androidx.annotation.Keep

@Keep
data class OrderDetailImInfo(
    val orderNo: String,
    val from: Int,
    val productName: String,
    val skuSize: String,
    val price: String,
    val skuName: String
)
