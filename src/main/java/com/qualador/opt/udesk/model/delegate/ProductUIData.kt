/*
 * Carries every display value for one product item, each with a default so callers set only what
 * they need; showPrice and showQualityName are separate flags beside sumPrice and qualityName.
 */
package com.qualador.opt.udesk.model.delegate

import android.graphics.Color
import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * The Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class ProductUIData( //整个item大对象
    val productNo: String? = null, //订单号
    val statusName: String? = null, //状态文字(客户回收单的状态名称)
    val levelName: String? = null, //品质等级(O2O回收单的品质等级描述)
    val productName: String? = null, //产品名 品牌
    val skuName: String? = null, //产品sku名称
    val showPrice: Boolean = false,
    val sumPrice: BigDecimal? = null, //总金额
    val statusColor: Int = Color.parseColor("#FF9634"),
    val bottomTip1: ProductItemBottomTip? = null,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int? = 0


)
