package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 最近服务费模型
 */
@Keep
data class OrderServiceFeeModel(
  var isBC: Boolean,

  /**估计服务费*/
  var loadedServiceFee: BigDecimal
)
