/*
 * Routes an incoming deep-link Intent to a buyer screen. onCreate reads the Intent's data URI and
 * picks a branch by its host. Each branch pulls its own query parameters, with fallbacks for
 * missing values, then starts the matching screen or fires an address-list router request, and the
 * activity finishes itself. No layout is set, so the activity only forwards.
 */
package com.qualador.opt.buyer.deeplink

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.buyer.TestActivity
import com.qualador.opt.buyer.aftersale.model.LogisticsTypeEnum
import com.qualador.opt.buyer.aftersale.ui.LogisticsTrackActivity
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity
import com.qualador.opt.buyer.autobid.index.ui.AutomaticBidIndexActivity
import com.qualador.opt.buyer.orderdetail.ui.AflGoodsOrderDetailActivity
import com.qualador.opt.buyer.orderdetail.ui.GoodsOrderDetailActivity
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderlist.BuyerOrderListActivity
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListActivity
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsActivity
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

class BuyerDeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.data
        val extras = intent?.extras
        // With a null data URI no branch runs and the activity simply finishes.
        if (data != null) {
            // Hosts are compared as exact, case-sensitive strings, so a link's casing must match
            // labels such as "aftersaledetail"; an unlisted host starts nothing.
            when (data.host) {
                "goodsDetail" -> {
                    var fromQrCode = false
                    data.getQueryParameter("fromQrCode")?.let {
                        // toBoolean yields true only for "true" in any letter case; any other
                        // value, such as "1" or "yes", leaves fromQrCode false.
                        fromQrCode = it.toBoolean()
                    }
                    BuyerProductDetailActivity.start(
                        this,
                        intent?.let {
                            // The let block only checks that the activity's intent is non-null; a
                            // missing productNo still falls back to an empty string.
                            data.getQueryParameter("productNo")
                        } ?: "", fromQrCode
                    );
                }
                "myAllOrderProducts" -> {
                    // 我的全部
                    MyAllProductsActivity.start(this)
                }
                "goodsOrderDetail" -> {
                    GoodsOrderDetailActivity.launch(
                        this,
                        data.getQueryParameter("orderNo") ?: ""
                    )
                }
                "logisticList" -> {
                    // This local val shadows the activity's own intent inside the branch; later
                    // branches reach the incoming one through this.intent.
                    val intent = Intent(this, LogisticsTrackActivity::class.java)
                    intent.putExtras(
                        LogisticsTrackActivity.setArguments(
                            data?.getQueryParameter("orderNo") ?: "",
                            logisticsType = LogisticsTypeEnum.ORDER_LOGISTICS.value
                        )
                    )
                    startActivity(intent)
                }
                "orderDetail" -> {
                    NewOrderDetailActivity.start(
                        this,
                        data?.getQueryParameter("orderNo") ?: ""
                    )
                }
                "aflgoodsOrderDetail" -> {
                    AflGoodsOrderDetailActivity.launch(
                        this,
                        data.getQueryParameter("orderNo") ?: ""
                    )
                }
                "test" -> {
                    startActivity(Intent(this, TestActivity::class.java))
                }
                "afterSaleProductList" -> {
                    val intent = Intent(this, ReturnGoodsListActivity::class.java)
                    // A missing status defaults to "0" and becomes 0, but a non-numeric value such
                    // as "abc" gives null, so the extra carries null instead of 0.
                    intent.putExtra("status", (data.getQueryParameter("status") ?: "0").toIntOrNull())
                    intent.putExtra("filterType", (data.getQueryParameter("filterType") ?: "0").toIntOrNull())
                    startActivity(intent)
                }
                "aftersaledetail" -> {
                    // 售后详情
                    val intent = Intent(
                        this,
                        com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2::class.java
                    );
                    // this.intent is needed because the local intent declared just above shadows
                    // the activity's; a missing returnItemId is passed as the string "-1".
                    intent.putExtras(
                        com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2.setArguments(
                            this.intent?.data?.getQueryParameter("returnItemId") ?: "-1"
                        )
                    );
                    startActivity(intent);
                }
                "compensationDetail" -> {
                    // 差价详情
                    val intent = Intent(
                        this,
                        com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity::class.java
                    );
                    intent.putExtras(
                        com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity.setArguments(
                            this.intent?.data?.getQueryParameter("returnItemId") ?: "-1"
                        )
                    );
                    startActivity(intent);
                }
                "orderPackageDetail" -> {
                    // Without a pkgNo the package screen is started with an empty string.
                    OrderPackageDetailActivityV2.start(this,intent.data?.getQueryParameter("pkgNo")?: "")
                }
                "orderPackageList" -> {
                    // Parsing happens before the fallback here, so a missing or non-numeric status
                    // becomes 1 and filterType becomes 0, unlike the afterSaleProductList branch.
                    OrderPackageListActivity.start(this,intent.data?.getQueryParameter("status")?.toIntOrNull()?:1,intent.data?.getQueryParameter("filterType")?.toIntOrNull()?:0)
                }
                "orderList"->{
                    val intent = Intent( this, BuyerOrderListActivity::class.java)
                    // A missing statusId is passed as the string "-1", not as a number.
                    intent.putExtras(
                        BuyerOrderListActivity.setArguments(
                            this.intent?.data?.getQueryParameter("statusId") ?: "-1"
                        )
                    )
                    startActivity(intent)
                }

                "myreverseorder"->{
                    startActivity(Intent(this, AutomaticBidIndexActivity::class.java))
                }

                "receiveaddress" -> {
                    // 我的收货地址
                    OptServiceGenerator.setNetExecutor(RouterExecutor())
                    OptServiceGenerator.generateApi(AccountApi::class.java)
                        .getAccountBuyerAddressListRouter(AccountBuyerAddressListModel())
                        .launch()
                }
            }
        }
        // finish runs on every path, including null data and unmatched hosts; screens already
        // started by startActivity stay open.
        finish()
    }
}
