package com.qualador.opt.udesk.model

import androidx.annotation.Keep

/**
 * 产品基本信息模型类
 * 用于存储商品的基础属性信息
 */
@Keep
data class ProductBaseInfo(
    val needConfirm: Boolean, // 是否需要确认
    val remark: String? = null, // 备注
    val saleChannel: Int? = null, // 销售渠道
    val saleChannelDesc: String? = null, // 销售渠道描述
    val status: Int? = null, // 商品状态
    val statusDesc: String? = null, // 商品状态描述
    val subStatus: Int? = null, // 商品子状态
    val subStatusDesc: String? = null, // 商品子状态描述
    val receiveOperationalCentreName: String? = null, // 接收运营中心名称
    val insuredPriceSale: Boolean? = null // 是否保价出售
)
