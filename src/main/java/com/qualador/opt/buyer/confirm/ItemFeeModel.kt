package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep

/**
 * Kept from shrinking. The fields are nullable with defaults, except novicePriceType and
 * originPrice; activityAfterPrice defaults to null, not 0.
 */
@Keep
data class ItemFeeModel(
  val imgUrl: String? = "", //图片地址
  val levelName: String? = "", // 成色
  val mainTitle: String? = "", // 标题
  val price: Number? = 0, // 价格
  val qualityName: String? = "", // 质检等级
  val serviceFee: Number? = 0, // 服务费
  val subQuantity: Int? = 0, // 订单数量
  val subtotal: Number? = 0, // 小计
  val viceTitle: String? = "", // 副标题
  val goodsNo: String? = "", //商品编号
  val goodsCode: String? = "", //商品skuCode
  val novicePriceType: Int = 0, //是否新人专享价 0不是  1是
  val activityAfterPrice: Number? = null,//活动价
  val originPrice: Int = 0 //商品原价
)
