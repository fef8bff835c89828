package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

/**
 * 默认包含跟着马甲的产品项
 * @param orderNo 订单编号
 * @param levelName 水平（良品、99新）等
 * @param productName 品名
 * @param skuName 属性
 * @param saleAmount 实际支出金额
 * @param isCancelled 是否取消了
 * @param status 状态
 * @param showQualityName 是否显示质检返回的新状态（如：认证七新机）
 * @param showDashLine 是否显示横线
 * @param itemType 类型
 */
@Keep
data class ProductItem(
  val orderNo: String,
  val levelName: String,
  val productName: String,
  val skuName: String,
  val saleAmount: Double,
  val isCancelled: Boolean,
  val status: Int,
  val mainTitle: String? = null,
  val viceTitle: String? = null,
  val qualityName: String? = null,
  val showQualityName: Boolean = false,
  val itemType: Int,
  var showDashLine: Boolean = true
) : BuyerOrderListItem {
  /**
   * Indicates whether this item is the last one in the product list
   * */
  override var isLastOne: Boolean = false

  /**
   * Every ProductItem reports the PRODUCT row type, whatever its itemType. isLastOne stays false
   * unless it is set after construction.
   */
  override val type: Int = BuyerOrderListTypeEnum.PRODUCT.type
}
