/*
 * Helper for after-sale screens. Instance methods turn a TextView into an expand/collapse toggle
 * whose label and arrow icon follow the state; the up arrow is built by rotating the down arrow
 * resource. Companion helpers add a coloured trailing asterisk to mark required labels, and fill
 * the SKU, name and price views from either of two product models. They also show a bottom sheet
 * for picking an after-sale reason, toggle a product-number view, show a tip bubble anchored to a
 * view, and open a rules page.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.AfterSaleReason
import com.qualador.opt.buyer.aftersalev1.activity.ListAdapter
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleProductDetailResp
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.formatSpannableStringFollowSpan
import com.qualador.pjt.resource.extension.priceFormat
import com.qualador.pjt.resource.extension.setDrawableWithExpectSize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AfterSaleUIHelper(val context: Context) {

    /**
     * Decoded and rotated once, on first use, per helper instance. Rotating 180 degrees about the
     * centre turns the arrow resource upside down, and the same drawable object is reused for
     * every button this helper updates.
     */
    private val iconArrowUp: BitmapDrawable by lazy {
        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon_arrow_blue)
        val iconUp = Bitmap.createBitmap(
            icon.width,
            icon.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(iconUp)
        canvas.rotate(180f, icon.width / 2.toFloat(), icon.height / 2.toFloat())
        canvas.drawBitmap(icon, 0f, 0f, null)
        BitmapDrawable(context.resources, iconUp)
    }

    /**
     * 点击详情时 更改UI
     *
     * @param btn TextView
     * @param block Function0<Boolean>? 回调事件 返回值为true 则是详情打开了，false 则是详情收起了
     */
    fun setDetailClickListener(btn: TextView, block: (() -> Boolean)?) {
        // Starts in the collapsed state, with the default label and the unrotated arrow.
        btn.text = "详情"
        btn.setDrawableWithExpectSize(btn.context, 0, R.drawable.icon_arrow_blue, 16f.dp2px().toInt())
        btn.setOnClickListener {
            btn.apply {
                // The button keeps no state of its own. The callback's return value picks the
                // look, and a null callback or a false result both give the collapsed look.
                val open = block?.invoke()
                if (open == true) {
                    text = "收起"
                    setDrawableWithExpectSize(
                        null,
                        iconArrowUp,
                        16f.dp2px().toInt()
                    )
                } else {
                    text = "详情"
                    setDrawableWithExpectSize(
                        btn.context,
                        0,
                        R.drawable.icon_arrow_blue,
                        16f.dp2px().toInt()
                    )
                }
            }
        }
    }

    /**
     * The visibility of detailLayout is the state. defaultShow sets it at the start, and each
     * click flips it and reports the new state through block.
     */
    fun setDetailClickListener(
        detailLayout: View,
        btn: TextView,
        defaultText: String?,
        switchText: String?,
        defaultShow: Boolean,
        block: ((Boolean) -> Unit)?
    ) {
        if (defaultShow) {
            btn.text = switchText
            btn.setDrawableWithExpectSize(null, iconArrowUp, 16f.dp2px().toInt())
            detailLayout.visible()
        } else {
            btn.text = defaultText
            btn.setDrawableWithExpectSize(btn.context, 0, R.drawable.icon_arrow_blue, 16f.dp2px().toInt())
            detailLayout.gone()
        }
        btn.setOnClickListener {
            // Any visibility other than VISIBLE, including INVISIBLE, is treated as collapsed, so
            // a click shows the layout.
            if (detailLayout.visibility == View.VISIBLE) {
                detailLayout.gone()
                btn.text = defaultText
                btn.setDrawableWithExpectSize(btn.context, 0, R.drawable.icon_arrow_blue, 16f.dp2px().toInt())
                // The callback runs after the view and button are updated and receives false for
                // hidden.
                block?.invoke(false)
            } else {
                detailLayout.visible()
                btn.text = switchText
                btn.setDrawableWithExpectSize(null, iconArrowUp, 16f.dp2px().toInt())
                block?.invoke(true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun importantText(textView: TextView, context: Context, text: String? = null) {
            // Text passed in wins over the view's current text. If both are null, the string
            // template produces "null *".
            val sourceText = text ?: textView.text?.toString()
            // The foreground colour and 12sp size spans are passed together with "*" as the
            // target, so the appended asterisk carries the emphasis style.
            textView.text =
                formatSpannableStringFollowSpan(
                    arrayOf(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.stress_text
                            )
                        ),
                        AbsoluteSizeSpan(12f.sp2px().toInt())
                    ),
                    "$sourceText *",
                    listOf("*")
                )
        }

        /**
         * 设置商品信息
         *
         * @param root View
         * @param model
         */
        @JvmStatic
        fun setProductInfo(
            root: View,
            model: AfterSaleReApplyResp.ProductDetailModel,
            replaceLevel: Boolean = true
        ) {
            // replaceLevel reaches only the SKU line; the product name line ignores it.
            root.findViewById<TextView>(R.id.tv_sku).showSkuName(
                model.mainTitle,
                model.viceTitle,
                model.skuName,
                replaceLevel
            )
            root.findViewById<TextView>(R.id.tv_name).showProductName(
                model.productName,
                model.levelName,
                model.mainTitle,
                model.qualityName
            )
            // The price is formatted with the two sizes 12 and 10.
            root.findViewById<TextView>(R.id.tv_price).text =
                model.price.priceFormat(12f, 10f)
        }

        /**
         * 选择原因弹窗
         *
         * @param context Context
         * @param fragmentManager FragmentManager
         * @param returnReasons ArrayList<AfterSaleReason>?
         * @param itemClickListener ItemClickListener
         * @return BottomSheetDialogFragment
         */
        @JvmStatic
        fun showBottomSheetView(
            context: Context,
            fragmentManager: FragmentManager,
            returnReasons: ArrayList<AfterSaleReason>?,
            itemClickListener: ListAdapter.ItemClickListener
        ): BottomSheetDialogFragment {
            // The header is inflated without a parent, so the root layout parameters from the XML
            // are not applied.
            val headerView = LayoutInflater.from(context).inflate(
                R.layout.header_common_bottom_sheet_1, null
            )
            headerView.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
            val bottomSheet = NiceBottomSheet.newInstance()
                .setUpdateUIHandler { view ->
                    val contentView = RecyclerView(context)
                    // Horizontal padding of 16dp on each side, with a 0.5dp divider between rows.
                    contentView.setPadding(16f.dp2px().toInt(), 0, 16f.dp2px().toInt(), 0)
                    contentView.layoutManager = LinearLayoutManager(context)
                    contentView.addItemDecoration(
                        PjtDividerItemDecoration(
                            0.5f.dp2px().toInt(), ContextCompat.getColor(context, R.color.color_efefef)
                        )
                    )
                    // returnReasons must be non-null when the content is built, or the !! throws.
                    contentView.adapter = ListAdapter(returnReasons!!, itemClickListener)
                    //设置头部视图
                    view.setTitleView(headerView).setContentView(contentView)
                }.showBySelfGrowthTag(fragmentManager)
            // The title and close button are set on the same header object that is handed to the
            // update handler, so they apply however the handler's timing falls relative to this
            // code.
            headerView.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text =
                "请选择售后原因"
            // The close button id comes from the optpublic module's resources, not this module's
            // R.
            headerView.findViewById<View>(com.qualador.opt.optpublic.R.id.bottom_sheet_close_btn).setOnClickListener {
                bottomSheet.dismiss()
            }
            return bottomSheet
        }

        @JvmStatic
        fun expendProductNo(productNoView: View): Boolean {
            // The return value is the new state: true when the view is now visible. INVISIBLE
            // counts as hidden.
            return if (productNoView.visibility == View.VISIBLE) {
                productNoView.gone()
                false
            } else {
                productNoView.visible()
                true
            }
        }

        /**
         * 以气泡展示规则提示
         *
         * @param anchor View
         * @param tips String
         */
        fun showNoReasonRules(anchor: View, tips: String) {
            // The bubble is 306dp wide, offset 12dp horizontally from its bounds, and has a single
            // confirm button.
            val config = Builder()
            config.width = 306f.dp2px().toInt()
            config.boundOffsetX = 12f.dp2px().toInt()
            config.build().showOkTip(
                anchor,
                R.drawable.home_icon_robot,
                tips,
                "知道了"
            )
        }


        @JvmStatic
        fun setProductInfo(
            root: View,
            model: ApplyAfterSaleProductDetailResp,
            replaceLevel: Boolean = true
        ) {
            root.findViewById<TextView>(R.id.tv_sku).showSkuName(
                model.mainTitle,
                model.viceTitle,
                model.skuName,
                replaceLevel
            )
            root.findViewById<TextView>(R.id.tv_name).showProductName(
                model.productName,
                model.levelName,
                model.mainTitle,
                model.qualityName
            )
            root.findViewById<TextView>(R.id.tv_price).text =
                model.price.toDouble().priceFormat(12f, 10f)
        }

        @JvmStatic
        fun showNoWorryRules(context: Context) {
            // A non-Activity context is replaced by the top Activity from ActivityController so
            // the launch has an Activity to start from. If asUri yields null, nothing is launched.
            val launchContext =
                if (context is Activity) context else
                    ActivityController.getTopActivity()
            "https://app-api.example/opt-content/platform-rule/page/200".asUri()?.launch(launchContext)
        }
    }
}
