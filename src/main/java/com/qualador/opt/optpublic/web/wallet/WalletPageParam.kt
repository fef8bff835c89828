/*
 * Holds the query parameters of a cashier-desk page; WalletUrl fills it, and each @UrlParam
 * property can become a key=value pair through getUrlParams.
 */
package com.qualador.opt.optpublic.web.wallet

import androidx.annotation.Keep
import com.qualador.opt.optpublic.web.annotation.UrlParam

@Keep
data class WalletPageParam(
  /**
   * 业务场景
   */
  @UrlParam val scene: Int,
  /**
   * 交易id
   */
  @UrlParam val transactionId: String,
  /**
   * 调用来源。
   */
  @UrlParam val deviceType: Int = WalletDeviceType.APP.code,
  /**
   * 待处理时跳转的地址
   */
  @UrlParam val returnPendingUrl: String? = null,
  /**
   * 接口失败时跳转的地址
   */
  @UrlParam val returnInitErrorUrl: String? = null,
  /**
   * 是否有title
   */
  @UrlParam val hasTitle: Boolean = false,
  /**
   * 是否为全面屏（Boolean）
   */
  @UrlParam val immersiveStatusBar: Boolean = false,
  /**
   * 来源
   */
  @UrlParam val from: String? = null,
  /**
   * 支付结束返回主页
   */
  @UrlParam val returnHomeUrl: String? = null,
  /**
   * 返回订单页面的url链接
   */
  @UrlParam val returnOrderUrl: String? = null,
  /**
   * 是否是订单页
   */
  @UrlParam val isFromOrder: Int = 0,


  /**
   * 是否使用0元免押1元担保
   */
  @UrlParam val freeDeposit: Int = 2,
  /**
   * 是否为延时支付保证金（1 是，不传则不带）
   */
  @UrlParam val isDelayPayAccept: Int? = null,
  /**
   * 是否全款支付（1 全款，0 预缴，不传则不带）
   */
  @UrlParam val isQKPay: Int? = null
)
