/*
 * Turns a push payload's numeric msgType into a navigation: some codes open a main tab or a buyer
 * order list filtered by status, and others open React Native pages. A payload can be held with
 * cacheUri and replayed once by parseCacheUri, which routes it and then clears it; pushRoute can
 * also be called directly.
 */
package com.qualador.opt.optpublic.deeplink

import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import org.json.JSONObject

object DeepLinkPushRoute {
    private var cacheUri: JSONObject? = null

    fun parseCacheUri() {
        cacheUri?.let {
            pushRoute(it)
            cacheUri = null
        }
    }

    fun pushRoute(extras: JSONObject) {
        val msgType = extras.optString("msgType")
        // optString gives "" for a missing key, so payloads without msgType do nothing, while a
        // non-blank value that is not an integer makes toInt throw NumberFormatException.
        if (msgType.isNotBlank()) {
            // Codes not matched below, such as 0 or 14, fall to the empty else branch and do
            // nothing.
            when (msgType.toInt()) {
                1 -> {
                    DeepLinkContract.mainTab(1, "").asUri()?.let {
                        it.launch()
                    }
                }
                2, 3 -> {
                    DeepLinkContract.mainTab(0, "").asUri()?.let {
                        it.launch()
                    }
                }
                4, 8, 9, 11, 12 -> {
                    DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT.id.toString())
                        .asUri()?.let {
                            it.launch()
                        }
                }
                //新上架品类
                5, 6 -> {
                    // "2" picks NewClassificationAuctionPriceList, and any other value, including
                    // "" when the key is absent, picks NewClassificationList; the raw value is
                    // passed on either way.
                    val salesBusinessType = extras.optString("documentSalesBusinessType")
                    DeepLinkContract.toReactNativeMainWithBundle(
                        if ("2" == salesBusinessType) "NewClassificationAuctionPriceList" else "NewClassificationList",
                        hashMapOf("salesBusinessType" to salesBusinessType),
                        "doraemon"
                    )
                }

                7 -> {
                    DeepLinkContract.reactNativeBidHistory()
                }
                // 订单已取消
                10 -> {
                    DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.CANCELLED.id.toString())
                        .asUri()?.let {
                            it.launch()
                        }
                }
                // 订单已完成
                13 -> {
                    DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.COMPLETED.id.toString())
                        .asUri()?.let {
                            it.launch()
                        }
                }
                else -> {
                }
            }
        }
    }

    fun cacheUri(cacheUri: JSONObject) {
        this.cacheUri = cacheUri
    }
}
