/*
 * Holds one product line of an after-sale request as a Parcelable value, so it can be put into an
 * Intent or Bundle. Every field has a zero or empty default, so the class can be built with no
 * arguments.
 */
package com.qualador.opt.buyer.aftersale.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AfterSaleProductInfo(val id: Int = 0, //主键id
                                val productId: Int = 0, // 区分商品/服务商品 ,普通商品id,  服务商品id
                                val productName: String = "", //  商品名称
                                val productNo: String = "", //商品编码
                                val imei: String = "",
                                val supplier: String = "",
                                val price: Double = 0.0, // 最终售卖价格
                                val levelId: Int = 0, // 商品成色Id
                                val levelName: String = "", //  商品成色名称
                                val skuId: Int = 0,
                                val skuName: String = "",
                                val settlementDetailId: Int = 0,
                                val orderNo: String = "",
                                val returnSerialNo: String = "") : Parcelable
