/*
 * Opens cashier-desk pages: each start method fills a WalletPageParam with the JD_JIMAI scene, a
 * transaction id and encoded deep links back into the app, asks WebApi for the page URL, and
 * launches it as a Uri. getUrlParams separately turns any object's annotated, non-null fields into
 * a query string by reflection.
 */
package com.qualador.opt.optpublic.web.wallet

import android.util.Log
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.web.annotation.UrlParam
import com.qualador.framelibrary.extension.urlEncoded

object WalletUrl {

  /**
   * Returns null only when the class declares no fields; if fields exist but none is both
   * annotated and non-null, the result is an empty string.
   */
  fun getUrlParams(param: Any): String? {
    // declaredFields covers only this class, not superclasses, and the JVM does not guarantee its
    // order, which sets the parameter order.
    val fields = param::class.java.declaredFields
    if (fields.isNullOrEmpty()) {
      return null
    }

    val sp = StringBuilder()

    fields.map {
      it.isAccessible = true

      val annotation = it.getAnnotation(UrlParam::class.java)
      val value = it[param]

      // Null values are skipped, and values are written through toString without encoding, e.g.
      // hasTitle=true.
      if (annotation != null && value != null) {
        var name = annotation.name
        // An empty annotation name falls back to the field name, so renaming a property changes
        // its key.
        if (name.isEmpty()) {
          name = it.name
        }

        sp.append(name)
        sp.append("=")
        sp.append(value)
        sp.append("&")
      }
    }

    // 去掉末尾多余的 "&"
    if (sp.isNotEmpty()) {
      // Every appended pair ends in "&", so the last char is always that separator:
      // "scene=1&transactionId=T1&" becomes "scene=1&transactionId=T1".
      val lastAndSymbolIndex = sp.length - 1
      sp.deleteCharAt(lastAndSymbolIndex)
    }

    return sp.toString()
  }

  /**
   * 启动AFL交易的收银台
   * @param orderNo 商品订单号
   * @param tradeId 商品交易id
   * @param from 来源
   */
  fun startAflCashierDesk(
    orderNo: String,
    tradeId: String,
    from: String? = "pjt_app",
    isFromOrder: Boolean = false,
    isQKPay: Boolean? = null
  ) {
    // The deep links are URL-encoded here because getUrlParams appends values as they are; isQKPay
    // stays null when not given and is then left out, while true maps to 1 and false to 0.
    val params = WalletPageParam(
      scene = WalletScene.JD_JIMAI.code,
      transactionId = tradeId,
      returnInitErrorUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      hasTitle = true,
      from = from,
      returnHomeUrl = "phtapp://home".urlEncoded(),
      returnOrderUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      isFromOrder = if (isFromOrder) 1 else 0,
      isQKPay = isQKPay?.let { if (it) 1 else 0 }
    )

    val url = WebApi.getCashierDeskUrl(params)
    val uri = url.asUri()

    // When asUri yields null, nothing is launched and the call returns silently.
    uri?.launch()
  }


  /**
   * 启动AFL商品交易的收银台
   * @param orderNo 商品订单号
   * @param tradeId 商品交易id
   * @param from 来源
   */
  fun startAflGoodsCashierDesk(
    orderNo: String,
    tradeId: String,
    from: String? = "pjt_app",
    hasTitle: Boolean = false,
    freeDeposit: Boolean = false
  ) {
    // freeDeposit false maps to 2, the same as the WalletPageParam default; true maps to 1.
    val params = WalletPageParam(
      scene = WalletScene.JD_JIMAI.code,
      transactionId = tradeId,
      returnInitErrorUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      hasTitle = hasTitle,
      from = from,
      returnHomeUrl = "phtapp://home".urlEncoded(),
      returnOrderUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      freeDeposit = if (freeDeposit) 1 else 2
    )
    val url =WebApi.getCashierDeskUrl(params)
    // Logs the full cashier URL, transaction id included, at debug level.
    Log.d("CashierDeskUrl", url)
    val uri = url.asUri()

    uri?.launch()
  }

  /**
   * 启动AFL商品交易的收银台
   * @param orderNo 商品订单号
   * @param tradeId 商品交易id
   * @param from 来源
   */
  fun startAflGoodsCashierDeskNew(
    orderNo: String,
    tradeId: String,
    from: String? = "pjt_app",
    hasTitle: Boolean = false,
    freeDeposit: Boolean = false
  ) {
    val params = WalletPageParam(
      scene = WalletScene.JD_JIMAI.code,
      transactionId = tradeId,
      returnInitErrorUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      hasTitle = hasTitle,
      from = from,
      returnHomeUrl = "phtapp://home".urlEncoded(),
      returnOrderUrl = "phtapp://buyer/aflgoodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      freeDeposit = if (freeDeposit) 1 else 2
    )
    // Same params as startAflGoodsCashierDesk; only the WebApi URL builder and the log tag differ.
    val url =WebApi.getCashierDeskUrlNew(params)
    Log.d("CashierDeskUrlNew", url)
    val uri = url.asUri()

    uri?.launch()
  }

  /**
   * 启动PJT集卖商品交易的收银台
   * @param orderNo 商品订单号
   * @param tradeId 商品交易id
   * @param from 来源
   */
  fun startCashierDesk(
    orderNo: String,
    tradeId: String,
    from: String? = "pjt_app",
    isFromOrder: Boolean = false,
    needFinish: Boolean = false,
    isDelayPayAccept: Boolean = false
  ) {
    // isDelayPayAccept false becomes null, so the key is omitted rather than sent as 0; the links
    // point to orderDetail, not the AFL detail page.
    val params = WalletPageParam(
      scene = WalletScene.JD_JIMAI.code,
      transactionId = tradeId,
      returnInitErrorUrl = "phtapp://buyer/orderDetail?orderNo=$orderNo".urlEncoded(),
      hasTitle = true,
      from = from,
      returnHomeUrl = "phtapp://home".urlEncoded(),
      returnOrderUrl = "phtapp://buyer/orderDetail?orderNo=$orderNo".urlEncoded(),
      isFromOrder = if (isFromOrder) 1 else 0,
      isDelayPayAccept = if (isDelayPayAccept) 1 else null
    )

    val url = WebApi.getCashierDeskUrl(params)
    val uri = url.asUri()

    // needFinish closes the page the cashier was opened from.
    val current = if (needFinish) ActivityController.getTopActivity() else null
    // The top activity is read before launching, so it is the page that was showing when this was
    // called.
    uri?.launch()
    // This runs even when uri is null, so needFinish closes the page with no cashier opened.
    current?.finish()
  }

  /**
   * 启动商品交易的收银台
   * @param orderNo 商品订单号
   * @param tradeId 商品交易id
   * @param from 来源
   */
  fun startGoodsCashierDesk(
    orderNo: String,
    tradeId: String,
    from: String? = "pjt_app",
    hasTitle: Boolean = false
  ) {
    // isFromOrder stays 0 and freeDeposit stays 2 from the defaults; the links go to
    // goodsOrderDetail.
    val params = WalletPageParam(
      scene = WalletScene.JD_JIMAI.code,
      transactionId = tradeId,
      returnInitErrorUrl = "phtapp://buyer/goodsOrderDetail?orderNo=$orderNo".urlEncoded(),
      hasTitle = hasTitle,
      from = from,
      returnHomeUrl = "phtapp://home".urlEncoded(),
      returnOrderUrl = "phtapp://buyer/goodsOrderDetail?orderNo=$orderNo".urlEncoded()
    )

    val url = WebApi.getCashierDeskUrl(params)
    val uri = url.asUri()

    uri?.launch()
  }
}
