/*
 * Holds one after-sale goods record parsed from JSON with Gson, each property bound to its key by
 * @SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor, and
 * keys missing from the payload keep 0, 0.0 or an empty string.
 */
package com.qualador.opt.net.model.opt_privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PopAfterSaleGoodsResp(
    @SerializedName("afterSaleType")
    val afterSaleType: Int = 0,
    @SerializedName("fine")
    val fine: Double = 0.0, // 售后金额
    @SerializedName("goodsLevel")
    val goodsLevel: String = "", // 等级
    @SerializedName("goodsModel")
    val goodsModel: String = "", // 型号
    @SerializedName("goodsStatus")
    val goodsStatus: Int = 0, // 状态
    @SerializedName("imei")
    val imei: String = "", // 串码
    @SerializedName("masterMap")
    val masterMap: String = "",
    @SerializedName("productNo")
    val productNo: String = "", // 货品编号
    @SerializedName("settleDocumentNo")
    val settleDocumentNo: String = "", // 结算单号
    @SerializedName("skuName")
    val skuName: String = "", // SKU名称
    @SerializedName("weightTag")
    val weightTag: Int = 0, // 权重标识
    @SerializedName("weightType")
    val weightType: Double = 0.0, // 权重系数
    @SerializedName("completeTime")
    val completeTime: Long = 0,
    @SerializedName("isCloudStore")
    val isCloudStore: Int = 0,
    @SerializedName("productFineDeductionRatio")
    val productFineDeductionRatio: Double = 0.0,
    @SerializedName("productFinePrice")
    val productFinePrice: Double = 0.0,
    @SerializedName("productOriginalFinePrice")
    val productOriginalFinePrice: Double = 0.0
)
