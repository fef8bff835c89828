package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

import com.qualador.opt.seller.net.ProductAppealAttrRespModel

/**
 * 复检项检查
 * @property productNo String 商品单号
 */
@Keep
data class PopRecheckInfoModel(
    val appealItems: List<ProductAppealAttrRespModel.AppealItemModel> = emptyList(),
    val productBaseAttribute: PopRecheckInfoProductBaseInfoModel? = null,
    val productNo: String? = null
)
