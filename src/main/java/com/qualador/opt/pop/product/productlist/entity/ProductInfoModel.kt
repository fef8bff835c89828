/*
 * Parcelable product summary holding category, brand and product ids and names; isPhone defaults
 * to categoryId equal to 1 unless a value is passed.
 */
package com.qualador.opt.pop.product.productlist.entity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductInfoModel(
    val categoryId: Int,
    val categoryName: String,
    val brandId: Int,
    val brandName: String,
    val productId: Int,
    val productName: String,
    val isPhone:Boolean = categoryId==1
) : Parcelable
