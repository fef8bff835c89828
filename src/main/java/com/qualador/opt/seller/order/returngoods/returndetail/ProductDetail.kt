/*
 * Holds one product's serial number, level, name, SKU name and IMEI as a Parcelable, with the
 * parcel code generated by Parcelize.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductDetail(
    val productSerialNo: String, //	产品序列号
    val levelName: String, //	产品级别
    val productName: String, //	产品名称
    val skuName: String, //	产品SKU名称
    val imei: String //产品imei
) : Parcelable
