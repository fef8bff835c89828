/*
 * Receives a deep-link intent, picks a seller screen by the URI host, passes query values on to it
 * as extras, then closes itself. onCreate reads the intent's data URI once and turns its query
 * into a bundle through queryParameterToBundle. Each host branch either starts an activity with a
 * built Intent or calls that screen's own start helper. Missing numeric parameters fall back to a
 * default enum value. A host that is not listed starts nothing, but the activity still finishes.
 */
package com.qualador.opt.seller

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.optpublic.deeplink.queryParameterToBundle
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.seller.daipai.batch.BatchDaiPaiActivity
import com.qualador.opt.seller.daipai.bill.ui.DaiPaiBillRecordActivity
import com.qualador.opt.seller.daipai.precise.category.ui.PreciseCategoryV2Activity
import com.qualador.opt.seller.order.orderlist.ui.OrderListActivity
import com.qualador.opt.seller.order.orderrepair.ui.OrderRepairActivity
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.productlist.ui.ProductListActivity
import com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum
import com.qualador.opt.seller.order.returngoods.changemethod.ChangeReturnMethodActivity
import com.qualador.opt.seller.order.returngoods.returnlist.ui.ReturnGoodsListActivity
import com.qualador.opt.seller.order.router.RouterActivity
import com.qualador.opt.seller.order.router.RouterEnum
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmActivity
import com.qualador.opt.seller.quickinquiry.ui.InquiryCommonListActivity
import com.qualador.opt.seller.quickinquiry.ui.InquiryQuickActivity
import com.qualador.opt.seller.quickinquiry.ui.SellerProfitConfigureActivity
import com.qualador.opt.seller.receivedquote.receivedquotelist.TypeEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.v.ReceivedQuoteListActivity

/**
 * Never sets a content view, so it has no screen of its own and only hands the link on to another
 * activity.
 */
class SellerDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            this.data?.let {
                // Built once before the branch so that inquiryQuickActivity and
                // preciseCategoryActivity can copy the raw query values; quickEnquiry builds its
                // own copy below.
                val deepLinkExtra = it.queryParameterToBundle()
                // A String when compares with equals, so host matching is exact and
                // case-sensitive; an unlisted host matches no branch and drops through to finish.
                when (it.host) {
                    "orderActivity" -> {
                        // orderTypeFlag picks the tab the order list opens on; when it is absent
                        // the value of RouterEnum.ALL_MY_ORDERRouter is used.
                        startActivity(Intent(this@SellerDeepLinkActivity, OrderListActivity::class.java).also { intentInner ->
                            val tabFlag = it.getQueryParameter("orderTypeFlag")?.toInt() ?: RouterEnum.ALL_MY_ORDERRouter.value
                            intentInner.putExtras(OrderListActivity.setArguments(tabFlag))
                        })
                    }
                    "productActivity" -> {
                        // productStatusFlag filters the product list; when it is absent the list
                        // opens with ProductStatusEnum.STATUS_ALL.
                        startActivity(Intent(this@SellerDeepLinkActivity, ProductListActivity::class.java).also { intentInner ->
                            val productStatusFlag =
                                it.getQueryParameter("productStatusFlag")?.toInt() ?: ProductStatusEnum.STATUS_ALL.status
                            intentInner.putExtras(ProductListActivity.setArguments(productStatusFlag))
                        })
                    }
                    "SellerOrderBillActivity" -> {
                        startActivity(Intent(this@SellerDeepLinkActivity, DaiPaiBillRecordActivity::class.java))
                    }
                    "quickEnquiry" -> {
                        // Values are normalized before they are handed off: a missing productName
                        // becomes "", a missing or non-numeric productId or categoryId becomes 0,
                        // and frequentId stays null unless it parses as a Long, so frequentId=abc
                        // gives null.
                        val productId = it.getQueryParameter("productId")
                        val productName = it.getQueryParameter("productName") ?: ""
                        val frequentId = it.getQueryParameter("frequentId")
                        val categoryId = it.getQueryParameter("categoryId")?.toIntOrNull() ?: 0
                        startActivity(Intent(this@SellerDeepLinkActivity, InquiryQuickActivity::class.java).also { intentInner ->
                            intentInner.putExtras(it.queryParameterToBundle())
                            intentInner.putExtras(
                                InquiryQuickActivity.setArgument(frequentId?.toLongOrNull(), productId?.toIntOrNull() ?: 0, productName, categoryId)
                            )
                        })
                    }
                    "OrderRepairActivity" -> {
                        startActivity(Intent(this@SellerDeepLinkActivity, OrderRepairActivity::class.java))
                    }
                    "routerActivity" -> {
                        val routerInt = it.getQueryParameter("routerInt")
                        val isProduct = it.getQueryParameter("isProduct")
                        // WAIT_CONFIRM gets its own screen and every other router value goes to
                        // RouterActivity; with no routerInt neither branch runs, and the link only
                        // closes this activity.
                        if (routerInt != null && routerInt.toInt() == RouterEnum.WAIT_CONFIRM.value) {
                            startActivity(Intent(this@SellerDeepLinkActivity, WaitConfirmActivity::class.java))
                        } else if (routerInt != null) {
                            startActivity(Intent(this@SellerDeepLinkActivity, RouterActivity::class.java).also { intentInner ->
                                intentInner.putExtras(RouterActivity.setArguments(routerInt.toInt(), (isProduct ?: false.toString()).toBoolean()))
                            })
                        }
                    }
                    "quickInquiryListActivity" -> {
                        startActivity(Intent(this@SellerDeepLinkActivity, InquiryCommonListActivity::class.java).also { intentInner ->
                            intentInner.putExtras(InquiryCommonListActivity.setArgument(it.getQueryParameter("inquiryFrom")))
                        })
                    }
                    "ProductDetailActivity" -> {
                        val productNo = it.getQueryParameter("productNo") ?: ""
                        val productGoodNo = it.getQueryParameter("goodNo") ?: ""
                        // Same rule as isProduct: only a case-insensitive "true" counts, and a
                        // missing value counts as false.
                        val isFromQrCode = (it.getQueryParameter("isFromQrCode") ?: false.toString()).toBoolean()
                        startActivity(Intent(this@SellerDeepLinkActivity, ProductDetailActivity::class.java).also { intentInner ->
                            intentInner.putExtras(ProductDetailActivity.setArguments(productNo, productGoodNo, isFromQrCode))
                        })
                    }
                    "ChangeReturnMethodActivity" -> {
                        // A missing serial number becomes an empty string before the screen's own
                        // start helper launches it.
                        val productSerialNo = it.getQueryParameter("productSerialNo") ?: ""
                        ChangeReturnMethodActivity.start(this@SellerDeepLinkActivity, productSerialNo)
                    }

                    "returnActivity" -> {
                        startActivity(Intent(this@SellerDeepLinkActivity, ReturnGoodsListActivity::class.java).also { intentInner ->
                            val returnStatusFlag =
                                it.getQueryParameter("returnStatusFlag")?.toInt() ?: ReturnStatusEnum.ALL_RETURN.status
                            intentInner.putExtras(ReturnGoodsListActivity.setArguments(returnStatusFlag))
                        })
                    }

                    "inquiryQuickActivity" -> {
                        // Unlike quickEnquiry, this branch passes productId on as null when it is
                        // missing rather than 0, while productName still defaults to "".
                        val productId = it.getQueryParameter("productId")
                        val productName = it.getQueryParameter("productName")
                        val frequentId = it.getQueryParameter("frequentId")
                        val categoryId = it.getQueryParameter("categoryId")?.toIntOrNull() ?: 0
                        startActivity(Intent(this@SellerDeepLinkActivity, InquiryQuickActivity::class.java).also { intentInner ->
                            intentInner.putExtras(deepLinkExtra)
                            intentInner.putExtras(
                                InquiryQuickActivity.setArgument(
                                    frequentId?.toLongOrNull(), productId?.toInt(),
                                    productName ?: "", categoryId
                                )
                            )
                        })
                    }

                    "SellerProfitConfigureActivity" -> {
                        // type defaults to 0 when it is absent.
                        val type = it.getQueryParameter("type")?.toInt() ?: 0
                        val arguments = SellerProfitConfigureActivity.setArgument(type)
                        startActivity(Intent(this@SellerDeepLinkActivity, SellerProfitConfigureActivity::class.java).also { intentInner -> intentInner.putExtras(arguments) })

                    }

                    "ReceivedQuoteListActivity" -> {
                        // The "type" parameter selects which kind of quote list to show, with
                        // TypeEnum.POP as the default.
                        val flag = it.getQueryParameter("type")?.toInt() ?: TypeEnum.POP.type
                        ReceivedQuoteListActivity.start(this@SellerDeepLinkActivity, flag)
                    }

                    "preciseCategoryActivity" -> {
                        // from is a String when present and the Int -1 otherwise;
                        // toString().toInt() below handles both, so a missing from reaches
                        // setArguments as -1 and from=3 as 3.
                        val from = it.getQueryParameter("from") ?: -1
                        startActivity(Intent(this@SellerDeepLinkActivity, PreciseCategoryV2Activity::class.java).also { intent ->
                            intent.putExtras(deepLinkExtra)
                            // Put after the raw extras, so it overrides any business_type that
                            // came from the query string.
                            intent.putExtra("business_type", SensorBusinessType.OPT.value)
                            intent.putExtras(PreciseCategoryV2Activity.setArguments(null, from.toString().toInt()))
                        })
                    }

                    "batchDaiPaiActivity" -> {
                        startActivity(Intent(this@SellerDeepLinkActivity, BatchDaiPaiActivity::class.java))
                    }

                }
                // Runs after every branch, including unknown hosts, so this activity leaves the
                // back stack as soon as the target is launched.
                finish()
            }
        }
    }

}
