/*
 * Opens a popup holding a product header and at most one of three quality-report views. The
 * content is inflated, and each report view gets a picture-click callback that opens
 * GoodsViewPagerActivity with that report's image URLs. The header is filled or hidden depending
 * on productInfo, and all three report views start hidden. A posted runnable picks the first
 * non-null of reportV3, report and reportOld, binds its data and shows only that view. The popup
 * is then shown over the activity's decor view.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import obnevio.ObneVio
import com.qualador.luban.component.qualityreport.QualityReportView
import com.qualador.luban.component.qualityreport.QualityReportViewOldest
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.optpublic.R

fun Activity.showQualityReport(windowData: ReportWindow) {
    val obneVio = ObneVio(this)
    obneVio.setTitle("质检报告")
    // A throwaway FrameLayout parent with attachToRoot false gives the root its layout params
    // without attaching it; setContentView adds it later.
    val view = LayoutInflater.from(this).inflate(R.layout.layout_popup_window_inspection_report, FrameLayout(this), false)
    val tvProductName: TextView = view.findViewById(R.id.tv_product_name)
    val tvSkuName: TextView = view.findViewById(R.id.tv_sku_name)
    val tvNo: TextView = view.findViewById(R.id.tv_product_no)
    val reportViewOld: QualityReportViewOldest = view.findViewById(R.id.report_view_old)
    val reportView: QualityReportView = view.findViewById(R.id.report_view)
    val reportViewV3: QualityReportViewV3 = view.findViewById(R.id.report_view_v3)
    // The V3 report takes its images from pictureLinks, and mapNotNull drops entries whose url is
    // null.
    reportViewV3.setOnPictureClickCallback { inspectionErrorItems ->
        val imageUrls = arrayListOf<String>()
        imageUrls.addAll(inspectionErrorItems.pictureLinks.mapNotNull { it.url })
        val intent = Intent(this, GoodsViewPagerActivity::class.java)
        val bundle = GoodsViewPagerActivity.setArguments("属性图片", imageUrls)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    // This report takes its images from tailPicLinks, again dropping null urls.
    reportView.setOnPictureClickCallback { inspectionErrorItems ->
        val viewPagerImg = arrayListOf<String>()
        viewPagerImg.addAll(inspectionErrorItems.tailPicLinks.mapNotNull { it.url })
        val intent = Intent(this, GoodsViewPagerActivity::class.java)
        intent.putExtras(GoodsViewPagerActivity.setArguments("属性图片", viewPagerImg))
        startActivity(intent)
    }
    // The oldest report passes its picList straight through, with no filtering.
    reportViewOld.setOnPictureClickCallback {
        val viewPagerImg = it.picList
        val intent = Intent(this, GoodsViewPagerActivity::class.java)
        intent.putExtras(GoodsViewPagerActivity.setArguments("属性图片", viewPagerImg))
        startActivity(intent)
    }
    // Without productInfo, the name, SKU and number lines are all hidden. With it, all three are
    // shown and filled.
    if (windowData.productInfo == null) {
        tvProductName.visibility = View.GONE
        tvSkuName.visibility = View.GONE
        tvNo.visibility = View.GONE
    } else {
        tvProductName.visibility = View.VISIBLE
        tvSkuName.visibility = View.VISIBLE
        tvNo.visibility = View.VISIBLE
        windowData.productInfo?.let {
            tvProductName.showProductName(
                    it.productName,
                    it.levelName,
                    it.mainTitle,
                    it.qualityName)
            tvSkuName.showSkuName(it.mainTitle, it.viceTitle, it.skuName)
            tvNo.text = "物品编号：${it.productNo}"
        }

    }
    // All three views start hidden, so at most one becomes visible below; if every report is null,
    // none is shown.
    reportView.visibility = View.GONE
    reportViewV3.visibility = View.GONE
    reportViewOld.visibility = View.GONE

    // 按新到旧的优先级只显示一种质检报告
    view.post {
        // The branch order sets the priority: reportV3 wins over report, which wins over
        // reportOld. Because this runs inside view.post, a view not yet attached keeps the
        // runnable queued until it is attached to a window.
        when {
            windowData.reportV3 != null -> {
                reportViewV3.setReportData(windowData.reportV3)
                reportViewV3.visibility = View.VISIBLE
            }
            windowData.report != null -> {
                reportView.setReportData(windowData.report)
                reportView.visibility = View.VISIBLE
            }
            windowData.reportOld != null -> {
                reportViewOld.setReportData(windowData.reportOld)
                reportViewOld.visibility = View.VISIBLE
            }


        }

    }
    obneVio.setContentView(view)
    // The popup is anchored to the activity window's decor view.
    obneVio.show(this.window.decorView)
}
