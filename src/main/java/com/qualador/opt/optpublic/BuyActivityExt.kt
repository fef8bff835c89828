package com.qualador.opt.optpublic

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.quickinquiry.data.InquiryCreateByPpvRespData

/**
 * 下代拍单: opens the confirm-grade page for the inspection report just created. This screen's
 * extras travel along, with its productId, productName and categoryId re-keyed to the names the
 * page reads. With isQuickInquiry the page is told the quick-inquiry source (the caller's own
 * inquiry_from, else QUICK), so its back navigation returns here rather than to the grading steps.
 */
fun Activity.goToBuyActivity(data: InquiryCreateByPpvRespData?, isQuickInquiry: Boolean) {
    val extras = intent?.extras
    val inquiryFrom = if (isQuickInquiry) {
        extras?.getString("inquiry_from") ?: SensorInquiryFrom.QUICK.value
    } else {
        SensorInquiryFrom.NORMAL.value
    }
    ARouter.getInstance().build("/seller/publish/confirm")
        .with(extras)
        .withString("product_name", extras?.getString("productName"))
        .withInt("product_id", extras?.getInt("productId") ?: 0)
        .withInt("product_category_id", extras?.getInt("categoryId") ?: 0)
        .withString("report_no", data?.reportNo)
        .withString("inquiry_from", inquiryFrom)
        .navigation(this)
}

/**
 * 去下单 (pop): continues in the pop publish flow from the quick inquiry, forwarding the given
 * intent's extras to the pop category-choose page.
 */
fun Activity.goToPopBuyActivity(source: Intent) {
    DeepLinkContract.intentToPopCategoryChoose(true).launch(this, bundle = source.extras)
}
