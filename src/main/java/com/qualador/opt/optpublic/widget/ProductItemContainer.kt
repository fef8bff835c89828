/*
 * Renders one product row: it inflates a fixed layout into itself, routes later children into the
 * inner ll_root, and fills the serial number, title, SKU, IMEI and cover image from one of three
 * response types or from fixed-price fields. Binders read itemClickable and coverVisible, so set
 * those before binding. Every binder ends with limitNumberWidth, which waits a frame and then caps
 * the serial text width so it fits beside llTitleRight. When itemClickable is false, touch
 * handling blocks child clicks and can show clickDisableText in a dialog.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.pop.MatchUnconfirmedResp
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialog

class ProductItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Message for the dialog shown on a tap while itemClickable is false. It stays null until
     * setClickDisableText is called, and while it is null no dialog appears.
     */
    private var clickDisableText: String? = null

    /**
     * Each lazy lookup runs on first access, so it finds views that the init block has already
     * inflated.
     */
    val productStatusBar: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.product_status_bar) }

    val productSaleBar: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_product_sale_status) }

    val tvProductSaleStatus: TextView by lazy { findViewById<TextView>(R.id.tv_product_sale_status) }

    val tvNumbering: TextView by lazy { findViewById<TextView>(R.id.tv_numbering) }

    val ivCopy: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.iv_copy) }

    val joinVendorFlag: ImageView by lazy { findViewById<ImageView>(R.id.join_vendor_flag) }

    val ivYunTag: ImageView by lazy { findViewById<ImageView>(R.id.iv_yun_tag) }

    val sellImmediatelyTag: TextView by lazy { findViewById<TextView>(R.id.sell_immediately_tag) }

    val tvStatus: TextView by lazy { findViewById<TextView>(R.id.tv_status) }

    val tvReturnStatus: TextView by lazy { findViewById<TextView>(R.id.tv_return_status) }

    val flIcon: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_icon) }

    val ivIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_icon) }

    val ivFlag: ImageView by lazy { findViewById<ImageView>(R.id.iv_flag) }

    val llTop: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_top) }

    val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    val joinVendorFlag1: ImageView by lazy { findViewById<ImageView>(R.id.join_vendor_flag1) }

    val tvSkuName: TextView by lazy { findViewById<TextView>(R.id.tv_sku_name) }

    val imeiExtraInfo: LinearLayout by lazy { findViewById<LinearLayout>(R.id.imei_extra_info) }

    val productImeiTv: TextView by lazy { findViewById<TextView>(R.id.product_imei_tv) }

    val productScanTimesTv: TextView by lazy { findViewById<TextView>(R.id.product_scan_times_tv) }
    val tvItemTransitionHint: TextView by lazy { findViewById<TextView>(R.id.tv_item_transition_hint) }

    val skuArea: ViewGroup by lazy { findViewById<ViewGroup>(R.id.sku_area) }

    val line: View by lazy { findViewById<View>(R.id.line) }

    val checkBox: CheckBox by lazy { findViewById<CheckBox>(R.id.checkBox) }

    val checkboxArea: View by lazy { findViewById<View>(R.id.checkbox_area) }

    val checkboxPlace: View by lazy { findViewById<View>(R.id.checkBox_place) }

    val ivTagReturnMethod: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.iv_tag_return_method) }

    val llTitleRight: LinearLayoutCompat by lazy { findViewById<LinearLayoutCompat>(R.id.ll_title_right) }

    val skuBottomMargin: View by lazy { findViewById<View>(R.id.sku_bottom_margin) }

    val skuInfoLl: View by lazy { findViewById<View>(R.id.sku_info_ll) }

    init {
        // While this inflate runs, ll_root is not attached yet, so addView below sends the
        // inflated layout to super. Children added later go into ll_root.
        inflate(context, R.layout.product_item_container, this)
    }

    // 布局加载后，子 View 添加到 ll_root 中
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // If ll_root is missing, which happens only before the layout is inflated, the child is
        // attached to this container directly.
        val llRoot = findViewById<LinearLayout>(R.id.ll_root)
        if (llRoot != null) llRoot.addView(child, index, params)
        else {
            super.addView(child, index, params)
        }
    }

    //ProductItemContainer 是否可点击
    var itemClickable: Boolean = true
        set(value) {
            field = value
            // The foreground is set on ll_root only on API 23 or higher. On older versions the
            // flag still blocks touches but shows no overlay.
            if (Build.VERSION.SDK_INT >= 23) {
                if (value) {
                    findViewById<LinearLayout>(R.id.ll_root).foreground = null
                } else {
                    findViewById<LinearLayout>(R.id.ll_root).foreground =
                            context.getDrawable(R.drawable.product_item_fg)
                }
            }
        }

    /**
     * Showing or hiding the cover also hides the spacing before it. The setProductInfo overloads
     * load an image only while this is true.
     */
    var coverVisible: Boolean = true
        set(value) {
            field = value
            if (value) {
                findViewById<Space>(R.id.iv_icon_spacing)?.visible()
                flIcon?.visible()
            } else {
                findViewById<Space>(R.id.iv_icon_spacing)?.gone()
                flIcon?.gone()
            }
        }

    var scanTimesVisible: Boolean = false
        set(value) {
            field = value
            if (value) {
                productScanTimesTv?.visible()
            } else {
                productScanTimesTv?.gone()
            }
        }

    fun setClickDisableText(text: String) {
        clickDisableText = text
    }

    //回收固价
    fun bindFixedPriceInfo(
        productSerialNo: String,
        productName: String,
        levelName: String,
        skuName: String,
        pictureUrl: String,
        status: String = ""
    ) {
        // Resets the minimum height, the flag and the IMEI area, which a view reused for another
        // binding may still have set.
        skuInfoLl.minimumHeight = 0
        ivFlag.visibility = View.GONE
        imeiExtraInfo.visibility = View.GONE
        // A blank serial hides the whole status bar and its divider. In that case status is not
        // applied.
        if (productSerialNo.isNotBlank()) {
            productStatusBar.visibility = View.VISIBLE
            tvStatus.text = status
            tvNumbering.text = "编号\t" + productSerialNo
            tvNumbering.setOnClickListener { productSerialNo.clipboard(context) }
            ivCopy.setOnClickListener { productSerialNo.clipboard(context) }
            findViewById<View>(R.id.sale_status_line).visible()
        } else {
            productStatusBar.visibility = View.GONE
            findViewById<View>(R.id.sale_status_line).gone()
        }

        tvTitle.setSkuLevelAndProduct(levelName, productName)
        // A blank skuName leaves whatever text tvSkuName already had.
        if (skuName.isNotBlank()) {
            tvSkuName.text = skuName
        }
        // The fixed-price row never shows a cover, and any later setProductInfo call will also
        // skip its image load.
        coverVisible = false
        skuBottomMargin.gone()
        limitNumberWidth()
    }

    fun checkImeiAreaVisible() {
        // Hides the IMEI area first, then shows it again if any child reports itself visible.
        // Example: of three children, only the second is visible, so the area ends up visible. If
        // there are no children, it stays gone.
        imeiExtraInfo.gone()
        for (i in 0 until imeiExtraInfo.childCount) {
            val childAt = imeiExtraInfo.getChildAt(i)
            if (childAt.isVisible) {
                imeiExtraInfo.visible()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting every event while the row is not clickable keeps child views, such as the
        // copy icon or the checkbox, from getting taps.
        return if (itemClickable.not()) true
        else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The dialog opens only on ACTION_UP, and only when the context is an Activity and
        // clickDisableText is set. The event is consumed either way.
        if (event.action == MotionEvent.ACTION_UP && itemClickable.not()) {
            (context as? Activity)?.let {
                clickDisableText?.let { it1 -> it.showAskDialog("提示", it1, null, "我知道了") }
            }
            return true
        }
        return super.onTouchEvent(event)
    }


    fun setProductInfo(itemModel: MatchUnconfirmedResp) {
        // Without a serial number, the text and click listeners stay as an earlier binding left
        // them.
        if (!itemModel.productNo.isNullOrBlank()) {
            tvNumbering.text = "编号\t" + itemModel.productNo
            tvNumbering.setOnClickListener {
                itemModel.productNo?.let { it.clipboard(context) }
            }
            ivCopy.setOnClickListener { itemModel.productNo?.let { it.clipboard(context) } }
        }
        tvTitle.setSkuLevelAndProduct(itemModel.levelName, itemModel.productName)
        if (!itemModel.skuName.isNullOrBlank()) {
            tvSkuName.text = itemModel.skuName
        }
        // The image loads only if coverVisible is true and flIcon is really visible. A
        // rounded-corner radius of 4 dp is passed.
        if (coverVisible && flIcon.visibility == View.VISIBLE) {
            ivIcon.loadRoundCornerImage(itemModel.picture, ScreenUtils.dip2px(4.0f), null, R.drawable.default_small_img)
        }
        productImeiTv.text = "IMEI:\t" + itemModel.imei
        // Only this overload shows the IMEI area. The other overloads set the text but leave the
        // area's visibility unchanged.
        imeiExtraInfo.visible()
        limitNumberWidth()
    }

    fun setProductInfo(itemModel: PopProductListResponse) {

        if (!itemModel.itemNo.isNullOrBlank()) {
            tvNumbering.text = "编号\t" + itemModel.itemNo
            tvNumbering.setOnClickListener { itemModel.itemNo?.let { it.clipboard(context) } }
            ivCopy.setOnClickListener { itemModel.itemNo?.let { it.clipboard(context) } }
        }

        // A null productName becomes an empty string before it reaches setSkuLevelAndProduct.
        tvTitle.setSkuLevelAndProduct(itemModel.levelName, itemModel.productName ?: "")
        if (!itemModel.skuName.isNullOrBlank()) {
            tvSkuName.text = itemModel.skuName
        }
        if (coverVisible && flIcon.visibility == View.VISIBLE) {
            ivIcon.loadRoundCornerImage(itemModel.picture, ScreenUtils.dip2px(4.0f), null, R.drawable.default_small_img)
        }
        productImeiTv.text = "IMEI:\t" + itemModel.imei
        limitNumberWidth()
    }

    /**
     * Unlike the other overloads, this one never loads a cover image.
     */
    fun setProductInfo(itemModel: ProductItem) {

        if (!itemModel.productSerialNo.isNullOrBlank()) {
            tvNumbering.text = "编号\t" + itemModel.productSerialNo
            tvNumbering.setOnClickListener { itemModel.productSerialNo?.let { it.clipboard(context) } }
            ivCopy.setOnClickListener { itemModel.productSerialNo?.let { it.clipboard(context) } }
        }
        tvTitle.setSkuLevelAndProduct(itemModel.levelName, itemModel.productName)
        if (!itemModel.skuName.isNullOrBlank()) {
            tvSkuName.text = itemModel.skuName
        }
        productImeiTv.text = "IMEI:\t" + itemModel.imei
        limitNumberWidth()
    }


    fun limitNumberWidth() {
        // 限制编号的最大宽度
        post {
            // This code runs after layout, through post, because the left and width values are
            // zero until the views have been measured and placed.
            val numberMaxWidth = llTitleRight.left - tvNumbering.left
            // The reserved width is the copy icon plus the vendor flag, plus 17 dp when the flag
            // is visible or 12 dp when it is not. Example: with llTitleRight.left 600,
            // tvNumbering.left 40, an icon 48 wide, a gone flag of width 0 and 36 returned for 12
            // dp, maxWidth is 560 − (48 + 0 + 36) = 476.
            val otherRightWidth = ivCopy.width.toFloat() +
                    joinVendorFlag.width +
                    if (joinVendorFlag.visibility == View.VISIBLE) {
                        dp2px(17.0, context)
                    } else {
                        dp2px(12.0, context)
                    }
            tvNumbering.maxWidth = numberMaxWidth - otherRightWidth.toInt()
            invalidate()
        }
    }
}
