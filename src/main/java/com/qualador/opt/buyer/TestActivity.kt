/*
 * Presents a screen of buttons that each open another buyer screen with fixed sample arguments.
 * There are three ways of doing so: a target's static start helper, an explicit Intent carrying
 * extras from the target's own argument builder, or an ACTION_VIEW intent on a deep-link URI. One
 * button instead runs checkPicAndVideo on a sample file list and logs the result. Views come from
 * the activity_test layout through synthetic properties, and the ones called with ?. are skipped
 * when the layout lacks them.
 */
package com.qualador.opt.buyer

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsDetailActivity
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleSuccessActivityV2
import com.qualador.opt.buyer.autobid.batchbid.BatchBidManageActivity
import com.qualador.opt.buyer.autobid.reportdetail.ui.AutoBidReportDetailActivity
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity
import com.qualador.opt.opt_evidence.view.PictureApplyTestActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract

import kotlinx.android.synthetic.main.activity_test.*

import kotlin.collections.arrayListOf

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        btn_order_detail.setOnClickListener {
            NewOrderDetailActivity.start(this, "I20181203102608607-1-2")
        }
        after_sale_apply.setOnClickListener {
        }
        after_sale_package.setOnClickListener {
            val intent = Intent(this, ReturnGoodsDetailActivity::class.java)
            // The extras come from ReturnGoodsDetailActivity.setArgument, given a one-item list of
            // ReturnGood plus a false flag and an empty string, so the target screen reads them in
            // its own format.
            intent.putExtras(
                ReturnGoodsDetailActivity.setArgument(
                    arrayListOf(
                        ReturnGoodsListEntity.ReturnGood(
                            "1231231231231",
                            1000,
                            "41234123423"
                        )
                    ), false, ""
                )
            )
            startActivity(intent)
        }

        after_sale_list.setOnClickListener {
            startActivity(Intent(this, ReturnGoodsListActivity::class.java))
        }

        after_sale_detail.setOnClickListener {
            val intent = Intent(this, ApplyAfterSaleDetailActivityV2::class.java)
            // The target reads its input only from these extras, so launching it without
            // setArguments leaves it without an id.
            intent.putExtras(ApplyAfterSaleDetailActivityV2.setArguments("R20220726163645794051"));
            startActivity(intent)
        }

        good_detail.setOnClickListener {
            BuyerProductDetailActivity.start(
                this,
                "20220725172430638025"
            )
        }

        //订单包裹列表
        order_package_list?.setOnClickListener { startActivity(Intent(ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerOrderPackageList(0)))) }

        //订单包裹详情 98764321
        order_package_detail?.setOnClickListener { OrderPackageDetailActivityV2.start(this, "98764321") }

        //上门订单详情
        order_detail?.setOnClickListener { NewOrderDetailActivity.start(this, "recyclerOrderNo") }

        // The literal URI is resolved by the system to an activity with a matching intent filter;
        // if none matches, startActivity throws ActivityNotFoundException.
        my_all_order_products?.setOnClickListener { startActivity(Intent(ACTION_VIEW, Uri.parse("phtbuyer://myAllOrderProducts"))) }

        after_sale_info.setOnClickListener {
            // Traced through checkPicAndVideo, the first four names pass, but "sadfadsf.m4"
            // matches none of the five suffixes, so the branch logs false.
            val videoList = arrayListOf("sadfadsf.jpg", "sadfadsf.jpeg", "sadfadsf.png", "sadfadsf.svg", "sadfadsf.m4")
            if (checkPicAndVideo(videoList)) {
                Log.d("TestActivity", "  ================   true")
            } else {
                Log.d("TestActivity", "  ================   false")
            }
        }

        auto_bid_manage?.setOnClickListener {
            BatchBidManageActivity.start(this, "苹果一亿", 9208)
        }
        auto_bid_report_detail?.setOnClickListener {
            AutoBidReportDetailActivity.start(this, "212430513247620096", "GoodsName", 1)
        }
        after_sale_success?.setOnClickListener {
            val intent = Intent(this, ApplyAfterSaleSuccessActivityV2::class.java)
            // The empty string and three false flags go into setArguments unchanged; their meaning
            // is defined by the target screen.
            intent.putExtras(ApplyAfterSaleSuccessActivityV2.setArguments("", false, false, false));
            startActivity(intent)
        }
        apply_test?.setOnClickListener {
            startActivity(Intent(this,PictureApplyTestActivity::class.java))
        }
    }

    /**
     * Returns false at the first name that fails, and returns true for an empty list.
     */
    private fun checkPicAndVideo(list: List<String>): Boolean {
        for (it in list) {
            // The suffix test is case-sensitive and checks no dot, so "photo.JPG" fails while
            // "xjpg" passes.
            if (!it.endsWith("jpg") && !it.endsWith("jpeg") && !it.endsWith("png") && !it.endsWith("svg") && !it.endsWith("mp4")) {
                return false
            }
        }
        return true
    }
}
