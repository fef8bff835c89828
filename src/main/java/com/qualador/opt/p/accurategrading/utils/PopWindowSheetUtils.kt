/*
 * Shows a bottom sheet with a title, scrollable HTML text and an image pager with dot indicators.
 * The layout is inflated first, and the HTML images load later through Glide into
 * LevelBitmapTarget. One disabled dot is added per image URL, then the adapter and a
 * PageIndicatorListener are attached before the view is wrapped in a NiceBottomSheet. mNum lives
 * in the companion object, so its value carries across every sheet shown in the process.
 */
package com.qualador.opt.p.accurategrading.utils

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.adapter.ImagePageAdapter
import com.qualador.opt.p.accurategrading.model.TextAndImageModel
import com.bumptech.glide.Glide

/**
 * The private constructor leaves only the companion members for use.
 */
class PopWindowSheetUtils private constructor() {

    companion object {
        // Index of the currently highlighted page indicator dot
        internal var mNum: Int = 0

        /**
         * JvmStatic lets Java code call this as a static method.
         */
        @JvmStatic
        fun showBottomSheet(
            context: Context,
            fm: FragmentManager,
            textAndImageModel: TextAndImageModel
        ) {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.seller_qp_sheet_imag_text_popwindow_show, null, false)
            val vp = contentView.findViewById<ViewPager>(R.id.qp_popwidow_vp)
            val ll = contentView.findViewById<LinearLayout>(R.id.qp_popwidow_ll)
            val tv = contentView.findViewById<TextView>(R.id.qp_popwidow_text)
            tv.movementMethod = ScrollingMovementMethod.getInstance()
            val source = textAndImageModel.text

            // Each img source starts its own Glide load and gets an empty LevelListDrawable at
            // once, which LevelBitmapTarget fills in later.
            val htmlTextView = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_COMPACT, { s ->
                val levelListDrawable = LevelListDrawable()
                Glide.with(tv)
                    .asBitmap()
                    .load(s)
                    .into(LevelBitmapTarget(context, levelListDrawable, tv))
                levelListDrawable
            }, null)

            tv.text = htmlTextView

            // With no URLs the pager is hidden and the loop below adds no dots.
            if (textAndImageModel.listUrl.isEmpty()) {
                vp.visibility = View.GONE
            }

            //ll初始化
            for (i in textAndImageModel.listUrl.indices) {
                val view = View(context)
                view.setBackgroundResource(R.drawable.seller_qp_popwindow_background)//点样式
                view.isEnabled = false
                // These sizes are raw pixels, not dp.
                val layoutParams = LinearLayout.LayoutParams(10, 10)
                layoutParams.leftMargin = 10
                ll.addView(view, layoutParams)
            }
            vp.adapter = ImagePageAdapter(context, textAndImageModel)

            vp.currentItem = 0//设置当前页面
            vp.addOnPageChangeListener(PageIndicatorListener(ll))

            // The title is set through the default title view callback, and the inflated content
            // is attached inside the update handler.
            val nrc = NiceBottomSheet.newInstance()
                .setUpdateUIHandler {
                    val sbs = it.configDefaultTitleView { sheet, title, _ ->
                        title.text = textAndImageModel.title
                    }
                    sbs.setContentView(contentView)
                }
            nrc.showBySelfGrowthTag(fm)
        }
    }
}
