/*
 * One product of an order package, with its sale, return and recycling details. Text fields
 * default to empty strings, and ids, statuses and amounts default to null, so it can be built with
 * no arguments. Amounts are typed Number, so they accept integer or decimal values.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class BaseProductApiModel(
        val isRemindDeliver: Boolean? = null,
        val levelName: String = "",
        val masterMapUrl: String = "",
        val orderNo: String = "",
        val packageNo: String = "",
        val productId: Int? = null,
        val productName: String = "",
        val productNo: String = "",
        val productStatus: Int? = null,
        val productStatusName: String = "",
        val productTip: String = "",
        /**
         * 回收单号
         */
        val recyclerOrderNo: String = "",
        val returnDocumentId: Int? = null,
        val returnOrderNo: String = "",
        val returnStatus: Int? = null,
        val returnStatusName: String = "",
        val saleAmount: Number? = null,
        val serviceFee: Number? = null,
        val skuName: String = "",
        val totalAmount: Number? = null,
        // 取消退货按钮展示状态
        val showReturnCancelBtn: Boolean = false,
        // 主标题
        val mainTitle: String? = null,
        // 副标题
        val viceTitle: String? = null,
        // 品相名称
        val qualityName: String? = null,
        // 品相名称展示状态
        val showQualityName: Boolean = false,
        val saleStandard: Int = 0,
        // 是否在售后期
        val isAfterSaleTime: Boolean = false
) {
     /**
      * The empty companion lets other code declare extensions that are called on the class name
      * itself.
      */
     companion object;
}
