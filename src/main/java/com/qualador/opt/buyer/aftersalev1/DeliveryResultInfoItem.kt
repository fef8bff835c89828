package com.qualador.opt.buyer.aftersalev1

import java.io.Serializable

/**
 * 发货完成界面的信息列表Item数据
 *
 * @param canCopy     文本是否支持复制点击
 */
data class DeliveryResultInfoItem(val title: String, val info: String, val canCopy: Boolean = false) : Serializable
