/*
 * Renders a product quality inspection report from one inflated layout. The layout holds a typed
 * header, a badge row, a depreciation and check-result summary, a list of inspection categories,
 * an expert summary, an after-sales notice and a SKU block. Assigning data, directly or through
 * setReportData, runs bindData, which fills each section in turn; bindTitle first restores the
 * header state captured in initView and then applies the styling for the report's inspection type.
 * Categories are shown by three nested RecyclerView adapters (category, item, value), and the jdx
 * badge-check state is pushed down through them by their jdxBadgeChecked setters. Click callbacks
 * registered on this view are read only when a click happens, so they can be set before or after
 * data.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.isNumeric
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.loadImage
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.RepeatBackgroundView
import com.qualador.luban.widget.span.dp2px
import com.qualador.luban.widget.span.sp2px
import com.qualador.luban.widget.span.SkuTagSpan
import com.qualador.luban.widget.span.TagSpan

class QualityReportViewV3 @JvmOverloads constructor(
    private val mContext: Context,
    private var attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    mContext, attrs, defStyleAttr
), ILuBanView {

    /**
     * Header container whose backgroundRes is chosen per inspection type in bindTitle; it is
     * hidden when the type is none.
     */
    private lateinit var flContent: ReportHeaderView
    /**
     * Shown in place of flContent only when the inspection type is none.
     */
    private lateinit var flContentNone: FrameLayout
    private lateinit var ivHead: AppCompatImageView
    private lateinit var ivBottom: AppCompatImageView
    private lateinit var ivDoubleProtect: AppCompatImageView
    private lateinit var llRetail: LinearLayoutCompat
    private lateinit var tvRetailTitle: AppCompatTextView
    private lateinit var llCommonTitle: LinearLayoutCompat
    private lateinit var tvCommonTitle: AppCompatTextView
    private lateinit var repeatBackgroundView: RepeatBackgroundView

    private lateinit var llReportHeader: FrameLayout
    /**
     * The default* fields hold the header exactly as inflated and are captured once in initView.
     * bindTitle restores them before each bind; without this, a retail_official report would leave
     * its header, margin and images on every later report.
     */
    private var defaultRetailVisibility = View.GONE
    private var defaultDoubleProtectVisibility = View.GONE
    private var defaultHeaderBackground: Drawable? = null
    private var defaultHeaderTopMargin = 0
    private var defaultHeadDrawable: Drawable? = null
    private var defaultBottomDrawable: Drawable? = null

    private lateinit var badgeLayout: ReportBadgeLayout
    private lateinit var llBadgeDesc: LinearLayoutCompat
    private lateinit var tvBadgeDescription: AppCompatTextView

    private lateinit var depreciationLayout: ViewGroup
    private lateinit var depreciationNameImg: ImageView
    private lateinit var depreciationNameTv: TextView
    private lateinit var checkResultTv: TextView
    private lateinit var llBottom: LinearLayoutCompat
    private lateinit var depreciationChildLayout: ViewGroup
    private lateinit var depreciationUrlLayout: ViewGroup
    private lateinit var recyclerView: RecyclerView
    private lateinit var boxExpertSay: LinearLayoutCompat
    private lateinit var tvExpertSay: TextView
    private lateinit var viewDividerDesc: View
    private lateinit var clReportAfterSalesUpdate: ConstraintLayout
    private lateinit var tvReportAfterSalesUpdate: AppCompatTextView

    /**
     * Every assignment rebinds the whole view synchronously. Assigning null stores null but leaves
     * the views as last bound, because bindData skips a null report.
     */
    var data: QualityReportV3? = null
        set(value) {
            field = value
            bindData()
        }
    /**
     * Top-level category adapter, created once in initView and kept here so bindItems and the
     * badge listener can update it.
     */
    private var adapter: InspectionCategoryAdapter? = null

    /**
     * These callbacks are invoked from inside click listeners at click time, so replacing one
     * takes effect without rebinding.
     */
    private var onHelpIconClickCallback: ((View, PriceProperty) -> Unit)? = null
    private var onPictureClickCallback: ((PriceProperty) -> Unit)? = null
    private var onValueItemClickCallback: ((PriceProperty) -> Unit)? = null
    private var onDepreciateHelpClickCallback: ((String?) -> Unit)? = null
    /**
     * Public listener called after the badge layout's own selection handling, with null when no
     * badge is checked.
     */
    var onBadgeCheckChangeListener: ((QualityReportBadge?) -> Unit)? = null

    /**
     * The SKU views are nullable and used through safe calls, so setSkuInfo does nothing to a view
     * the layout lacks.
     */
    private var skuContainer : View? = null
    private var nameTv : TextView? = null
    private var skuNameTv : TextView? = null
    private var imeiTv : TextView?= null
    private var skuChangedFlagImgv : View?= null

    init {

        initView()
    }

    override fun initView() {
        // Lets this FrameLayout's direct children draw outside their own bounds instead of being
        // clipped.
        clipChildren = false
        addView(
            LayoutInflater.from(context).inflate(R.layout.quality_report_view_v3, this, false),
            LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        // Each id must exist in the inflated layout with the declared type; a missing view makes
        // the assignment to a non-null lateinit field throw.
        flContent = findViewById(R.id.fl_content)
        flContentNone = findViewById(R.id.fl_content_none)
        ivHead = findViewById(R.id.iv_head_fuck)
        ivBottom = findViewById(R.id.iv_bottom_fuck)
        ivDoubleProtect = findViewById(R.id.iv_double_protect)
        llReportHeader = findViewById(R.id.ll_report_header)
        llRetail = findViewById(R.id.ll_retail)
        tvRetailTitle = findViewById(R.id.tv_retail_report_title)
        tvCommonTitle = findViewById(R.id.tv_report_common_title)
        llCommonTitle = findViewById(R.id.ll_common_title)
        repeatBackgroundView = findViewById(R.id.repeat_background)
        defaultRetailVisibility = llRetail.visibility
        defaultDoubleProtectVisibility = ivDoubleProtect.visibility
        defaultHeaderBackground = llReportHeader.background
        // The header must have MarginLayoutParams at this point or the cast throws; bindTitle
        // relies on the same cast.
        defaultHeaderTopMargin = (llReportHeader.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        defaultHeadDrawable = ivHead.drawable
        defaultBottomDrawable = ivBottom.drawable

        badgeLayout = findViewById(R.id.badge_layout)
        badgeLayout.apply {
            // The listener reads llBadgeDesc and tvBadgeDescription, which are assigned a few
            // lines below, so it must not fire before initView finishes. On each change it shows
            // the checked badge's instructions or hides the row for null. The jdx flag is true
            // only when fromJdx and checked both hold. It then forwards the badge to
            // onBadgeCheckChangeListener and resets the bottom image margin.
            onCheckChangeListener = {
                if (it == null) {
                    llBadgeDesc.visibility = View.GONE
                } else {
                    llBadgeDesc.visibility = View.VISIBLE
                    tvBadgeDescription.text = it.instructions
                }

                adapter?.jdxBadgeChecked = it?.fromJdx == true && it.checked

                onBadgeCheckChangeListener?.invoke(it)

                reLayoutBg()
            }
        }
        llBadgeDesc = findViewById(R.id.ll_badge_description)
        viewDividerDesc  = findViewById(R.id.divider_above_badge_description)
        tvBadgeDescription = findViewById(R.id.tv_badge_instructions)

        depreciationNameImg = findViewById(R.id.depreciationName)
        depreciationNameTv = findViewById(R.id.depreciationNameTv)
        checkResultTv = findViewById(R.id.check_result_tv)
        llBottom = findViewById<LinearLayoutCompat>(R.id.ll_bottom)
        depreciationLayout = findViewById(R.id.depreciation_layout)
        depreciationChildLayout = findViewById(R.id.depreciation_child_layout)
        depreciationUrlLayout = findViewById(R.id.depreciation_url_layout)
        // Outer category list. Vertical scrolling is switched off so every category row is laid
        // out and the enclosing screen does the scrolling. Nested scrolling is disabled for the
        // same reason.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            // The labelled this stores the same adapter in the view's own adapter field as well as
            // in the RecyclerView; it starts with an empty list that bindItems fills.
            adapter = this@QualityReportViewV3.InspectionCategoryAdapter(ArrayList()).apply {
                this@QualityReportViewV3.adapter = this
            }
        }

        boxExpertSay = findViewById(R.id.box_expert_say)
        tvExpertSay = findViewById(R.id.tv_expert_say)
        clReportAfterSalesUpdate = findViewById(R.id.cl_report_after_sales_update)
        tvReportAfterSalesUpdate = findViewById(R.id.tv_report_after_sales_update)
        //sku info
        skuContainer = findViewById(R.id.sku_container)
        nameTv = findViewById(R.id.sku_title_tv)
        skuNameTv = findViewById(R.id.sku_desc_tv)
        imeiTv = findViewById(R.id.sku_imei_tv)
        skuChangedFlagImgv = findViewById(R.id.sku_changed_flag_imgv)
    }

    /**
     * Assigning data already rebinds every section; invalidate only requests a redraw on top of
     * that.
     */
    fun setReportData(data: QualityReportV3?) {
        this.data = data
        invalidate()
    }

    /**
     * 扣分说明标签图标被点击
     */
    fun setOnHelpIconClickCallback(cb: (View, PriceProperty) -> Unit) {
        this.onHelpIconClickCallback = cb
    }

    /**
     * 图片点击
     */
    fun setOnPictureClickCallback(cb: (PriceProperty) -> Unit) {
        this.onPictureClickCallback = cb
    }

    /**
     * 点击某一项item时触发的回调
     */
    fun setOnValueItemClickCallback(cb: (PriceProperty) -> Unit) {
        this.onValueItemClickCallback = cb
    }

    /**
     * 成色问号点击回调
     */
    fun setOnDepreciateHelpClickCallback(cb: (String?) -> Unit) {
        this.onDepreciateHelpClickCallback = cb
    }

    /**
     * reLayoutBg, called at the end of bindTitle, runs before bindBadgeLayout passes the new badge
     * list to badgeLayout. It therefore reads whatever check state badgeLayout held at that
     * moment.
     */
    private fun bindData() {
        data?.let {
            bindTitle(it)
            bindBadgeLayout(it)
            bindCheckResultSummary(it)
            bindItems(it)
            bindSay(it)
            setAfterSalesInfo(it.afterSalesInfo)
            setSkuInfo(it.sku)
        }
    }

    private fun setSkuInfo(info : SkuInfo?){
        // A null SKU hides the whole block. Otherwise the level name becomes a tag in front of the
        // product name, and a null product name becomes an empty string.
        if (info == null){
            skuContainer?.visibility = View.GONE
        }else{
            skuContainer?.visibility = View.VISIBLE
            setSkuLevelAndProduct(info.levelName, info.productName?:"")
            skuNameTv?.text = info.skuName
            if (info.imei != null){
                imeiTv?.visibility = View.VISIBLE
                // The IMEI line appears only when an IMEI is present, shown after a fixed "IMEI: "
                // prefix.
                imeiTv?.text = "IMEI: ${info.imei}"
            }else{
                imeiTv?.visibility = View.GONE
            }
            // The changed flag image follows the boolean directly, so rebinding a report without
            // the flag hides it again.
            if (info.changed){
                skuChangedFlagImgv?.visibility = View.VISIBLE
            }else{
                skuChangedFlagImgv?.visibility = View.GONE
            }
        }
    }
    private fun setAfterSalesInfo(info: AfterSalesInfo?) {
        // The notice appears only when info exists and isShowAfterSalesUpdater is exactly true; a
        // null flag counts as false.
        if(info == null) {
            clReportAfterSalesUpdate.visibility = View.GONE
            return
        }
        if(info.isShowAfterSalesUpdater != true) {
            clReportAfterSalesUpdate.visibility = View.GONE
            return
        }
        clReportAfterSalesUpdate.visibility = View.VISIBLE
        // Null or empty tips keep whatever text the view already has, from the layout or from an
        // earlier bind.
        if (info.afterSalesUpdaterTips?.isNotEmpty() == true) {
            tvReportAfterSalesUpdate.text = info.afterSalesUpdaterTips
        }
    }

    private fun bindSay(data: QualityReportV3) {
        // The text is a fixed four-character label, two spaces, then the summary. The TagSpan
        // covers indices 0 to 4, exactly the label, and INCLUSIVE_EXCLUSIVE means text inserted at
        // index 0 would also join the tag.
        if (!data.inspectionSummary.isNullOrEmpty()) {
            boxExpertSay.visibility = View.VISIBLE
            tvExpertSay.apply {
                val span = SpannableStringBuilder()
                span.append("检验结果")
                span.append("  ")
                span.append(data.inspectionSummary)

                span.setSpan(
                    TagSpan(
                        Color.parseColor("#55CC88"),
                        2f.dp2px(context),
                        1f.dp2px(context),
                        10f.sp2px(),
                        Color.WHITE
                    ),
                    0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = span
            }
        } else {
            boxExpertSay.visibility = View.GONE
        }
    }

    /**
     * Falls back to official when no report is set. The value adapter calls this on every bind, so
     * value rows always follow the current report's type.
     */
    private fun getInspectionType(): QualityReportTypeV2 {
        return data?.inspectionType ?: QualityReportTypeV2.official
    }

    private fun bindItems(data: QualityReportV3) {
        //分类背景
        llBottom.setBackgroundResource(
            when (data.inspectionType) {
                QualityReportTypeV2.retail_official -> R.drawable.bg_report_retailoffcial_bottom
                QualityReportTypeV2.third_party -> R.drawable.bg_report_thirdparty_bottom
                QualityReportTypeV2.none -> R.drawable.bg_report_none_bottom
                QualityReportTypeV2.authorize -> R.drawable.bg_report_authorize_bottom
                QualityReportTypeV2.qualador_self_support -> R.drawable.bg_report_qualador_selfsupport_bottom
                else -> R.drawable.bg_report_official_bottom
            }
        )

        // Diffs the adapter's current list against the new one, with move detection on. Two
        // categories match only if all of these are equal: the name, the item count, each item's
        // property name at the same index, and each pricePropertyValue at the same index. For
        // example, one changed value in the third item makes the whole category differ.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = adapter?.dataList?.size ?: 0
            override fun getNewListSize(): Int = data.categoryList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = adapter?.dataList?.getOrNull(oldItemPosition) ?: return false
                val item = data.categoryList.getOrNull(newItemPosition) ?: return false
                if (oldItem.categoryName != item.categoryName) return false
                if (oldItem.inspectionReportItemList.size != item.inspectionReportItemList.size) return false
                // Inside this loop, item is the new category, so old holds the new list's entry at
                // the same index and v holds the old list's entry.
                oldItem.inspectionReportItemList.forEachIndexed { index, v ->
                    val old = item.inspectionReportItemList.getOrNull(index) ?: return false
                    if (old.pricePropertyName != v.pricePropertyName) return false
                    // Value lists of different lengths count as different; otherwise each value
                    // is compared with the one at the same index.
                    if (old.pricePropertyValues.size != v.pricePropertyValues.size) return false
                    v.pricePropertyValues.forEachIndexed { index, property ->
                        val oldProperty = old.pricePropertyValues.getOrNull(index) ?: return false
                        if (oldProperty.pricePropertyValue != property.pricePropertyValue) {
                            return false
                        }
                    }
                }
                return true
            }

            // Reuses the identity check, so a matching category counts as unchanged and a
            // differing one is removed and inserted rather than updated in place.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }
        }, true)

        // dispatchUpdatesTo only sends notifications; rows are bound on the next layout pass, by
        // which time dataList already holds the new list assigned just below.
        adapter?.apply {
            diffResult.dispatchUpdatesTo(this)
            // hasCheckResult must change together with the list, because onBindViewHolder filters
            // the status counts by it.
            hasCheckResult = data.hasCheckResult
            dataList = data.categoryList

            //是否有选中的jdx徽章
            jdxBadgeChecked = data.badgeList.firstOrNull { it.fromJdx && it.checked } != null
        }
    }


    private fun bindTitle(data: QualityReportV3) {
        //初始化
        flContentNone.visibility = View.GONE
        flContent.visibility = View.VISIBLE
        // retail_official changes the retail block, the double-protect icon, the header background
        // and top margin, and both images. These lines undo all of that before the type's branch
        // runs.
        llRetail.visibility = defaultRetailVisibility
        tvRetailTitle.text = null
        ivDoubleProtect.visibility = defaultDoubleProtectVisibility
        llReportHeader.background = defaultHeaderBackground
        (llReportHeader.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin = defaultHeaderTopMargin
            llReportHeader.layoutParams = it
        }
        ivHead.setImageDrawable(defaultHeadDrawable)
        ivBottom.setImageDrawable(defaultBottomDrawable)

        // The content containers and header views are reset at the start of each bind; each
        // branch then sets the title, header and background for its own type.
        when (data.inspectionType) {
            QualityReportTypeV2.none -> {
                flContentNone.visibility = View.VISIBLE
                flContent.visibility = View.GONE
                // The none type shows its own container and hides the main header entirely.
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_none
            }
            QualityReportTypeV2.third_party -> {
                // INVISIBLE hides the common title but keeps its space in the header, unlike
                // retail_official, which removes it with GONE.
                llCommonTitle.visibility = View.INVISIBLE
                // Outlet goods use the header variant with a tag; the official fallback branch
                // below makes the same choice.
                flContent.backgroundRes = (
                    if (data.isOutletGoods) {
                        R.drawable.third_party_report_header_with_tag
                    } else {
                        R.drawable.third_party_report_header
                    }
                )
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#F0F7FE"))
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_thirdparty
            }
            QualityReportTypeV2.authorize -> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = R.drawable.authorize_header
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF3E3"))
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_authority
            }
            QualityReportTypeV2.retail_official -> {
                llCommonTitle.visibility = View.GONE
                llRetail.visibility = View.VISIBLE
                // Falls back to the inspection type's own title when the report has no title.
                tvRetailTitle.text = data.reportTitle ?: data.inspectionType.title
                tvRetailTitle.setTextColor(Color.parseColor("#ffffff"))
                llReportHeader.setBackgroundResource(R.drawable.bg_report_retail_official_header)
                (llReportHeader.layoutParams as ViewGroup.MarginLayoutParams).let {
                    // The retail header sits 4dp from the top instead of at the inflated margin.
                    it.topMargin = 4f.dp2px().toInt()
                    llReportHeader.layoutParams = it
                }
                // Clears any compound drawables on the common title.
                tvCommonTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                ivDoubleProtect.visibility = View.VISIBLE
                ivHead.setImageResource(R.drawable.pic_head_retail_official)
                // No bottom image for this type, although bindBadgeLayout still sets ivBottom's
                // visibility from the badge list.
                ivBottom.setImageDrawable(null)
                tvBadgeDescription.setBackgroundColor(Color.TRANSPARENT)
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_official
            }
            QualityReportTypeV2.nice_machine -> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = R.drawable.nice_machine_report_header
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_official
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF4F4"))
            }
            QualityReportTypeV2.new_nice_machine -> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = R.drawable.new_nice_machine_header
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_official
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFEAEB"))
            }
            QualityReportTypeV2.retail_machine-> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = R.drawable.retail_nice_machine_report_header
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_official
            }
            QualityReportTypeV2.qualador_self_support -> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = R.drawable.self_support_report_header
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF5AF"))
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_authority
            }
            else -> {
                llCommonTitle.visibility = View.INVISIBLE
                flContent.backgroundRes = (
                    if (data.isOutletGoods) {
                        R.drawable.official_report_header_with_tag
                    } else {
                        R.drawable.official_report_header
                    }
                )
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF6F3"))
                repeatBackgroundView.repeatBackgroundDrawableRes = R.drawable.repeat_bg_v3_official
            }
        }

        (llBottom.layoutParams as ViewGroup.MarginLayoutParams).let {
            // A negative top margin pulls the bottom block up over the header: 12dp for none, 28dp
            // for every other type.
            it.topMargin = if (data.inspectionType == QualityReportTypeV2.none) {
                (-12f).dp2px().toInt()
            } else {
                (-28f).dp2px().toInt()
            }
            llBottom.layoutParams = it
        }

        // Recomputes ivBottom's bottom margin from the current badge check state.
        reLayoutBg()
    }

    private fun bindBadgeLayout(data: QualityReportV3) {
        // Both the bottom image and the badge row appear only when the report has at least one
        // badge.
        ivBottom.isVisible = data.badgeList.isNotEmpty()
        badgeLayout.isVisible = data.badgeList.isNotEmpty()
        badgeLayout.setInspectionType(data.inspectionType)
        badgeLayout.setDataList(data.badgeList.toArrayList())

        // Divider tint per type. The leading 33 in each color is an alpha of 0x33, which is 51 of
        // 255, about 20 percent opacity.
        viewDividerDesc.setBackgroundColor(
            when(data.inspectionType) {
                QualityReportTypeV2.authorize-> Color.parseColor("#33DF9009")
                QualityReportTypeV2.third_party -> Color.parseColor("#33295BC0")
                QualityReportTypeV2.retail_official -> Color.parseColor("#33ffffff")
                else -> Color.parseColor("#33D6350E")
            }
        )

        // The description row and its text follow the first checked badge. With none checked, the
        // row is hidden and the text is set to null.
        llBadgeDesc.isVisible = data.badgeList.firstOrNull { it.checked } != null
        tvBadgeDescription.setTextColor(
            when (data.inspectionType) {
                // Both retail types use white text; every other type uses dark gray.
                QualityReportTypeV2.retail_official, QualityReportTypeV2.retail_machine -> Color.parseColor("#ffffff")
                else -> Color.parseColor("#333333")
            }
        )
        tvBadgeDescription.text = data.badgeList.firstOrNull { it.checked }?.instructions
    }

    private fun bindCheckResultSummary(data: QualityReportV3) {
        if (!data.depreciateNameUrl.isNullOrBlank()) {
            // v2，成色图片是后台直接返回
            bindCheckResultSummaryV2(data)
        } else {
            // v1，成色用文案
            bindCheckResultSummaryV1(data)
        }
        // Visibility is decided from the inner groups outward. Each call hides its group and
        // reshows it if any child is VISIBLE at that moment, so a group checked later sees the
        // results of groups checked earlier when they are among its children.
        checkVisibleViewChildren(depreciationUrlLayout)
        checkVisibleViewChildren(depreciationChildLayout)
        checkVisibleViewChildren(depreciationLayout)
        // With no summary shown, the category list gets 8dp of top padding; otherwise it has none.
        if (depreciationLayout.isVisible) {
            recyclerView.setPadding(0, 0, 0, 0)
        } else {
            recyclerView.setPadding(0, 8f.dp2px().toInt(), 0, 0)
        }
    }

    private fun bindCheckResultSummaryV1(data: QualityReportV3) {
        // The fixed names map to ready-made images, and any other name is shown as text. A blank
        // or null name hides the image but leaves depreciationNameTv's visibility as it was.
        if (!data.depreciateName.isNullOrBlank()) {
            depreciationNameImg.visible()
            depreciationNameTv.invisible()
            when (data.depreciateName) {
                "9新" -> {
                    depreciationNameImg.setImageResource(R.drawable.nine_new)
                }
                "95新" -> {
                    depreciationNameImg.setImageResource(R.drawable.nine_five_new)
                }
                "99新" -> {
                    depreciationNameImg.setImageResource(R.drawable.nine_nine_new)
                }
                "准新机" -> {
                    depreciationNameImg.setImageResource(R.drawable.almost_new)
                }
                "8新以下" -> {
                    depreciationNameImg.setImageResource(R.drawable.eight_new)
                }
                else -> {
                    depreciationNameImg.invisible()
                    depreciationNameTv.visible()
                    // Collects the leading characters that isNumeric accepts and stops at the
                    // first one it rejects; for example, "85ab" yields "85".
                    val numberSpanBuilder = StringBuilder()
                    val depreciateName = data.depreciateName!!
                    for (c in depreciateName) {
                        if (c.toString().isNumeric()) {
                            numberSpanBuilder.append(c)
                        } else {
                            break
                        }
                    }
                    // The digit run is italic and the rest is half size. replace removes every
                    // occurrence of the digit run, so "12a12" leaves only "a" as the rest. A name
                    // with no leading digit is shown plain.
                    if (numberSpanBuilder.isNotEmpty()) {
                        //数字斜体，其余字符缩小一半
                        depreciationNameTv.text = SpannedString(SpannableStringBuilder().apply {
                            val span = StyleSpan(Typeface.ITALIC)
                            val start = length
                            append(numberSpanBuilder)
                            setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            val sizeSpan = RelativeSizeSpan(0.5f)
                            val sizeStart = length
                            append(depreciateName.replace(numberSpanBuilder.toString(), ""))
                            setSpan(sizeSpan, sizeStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                    } else {
                        depreciationNameTv.text = depreciateName
                    }
                }
            }
        } else {
            depreciationNameImg.invisible()
        }

        // When the result is blank, the text is left unchanged here and the view is hidden just
        // below.
        checkResultTv.apply {
            if (!data.checkResult.isNullOrBlank()) {
                text = SpannedString(SpannableStringBuilder().apply {
                    // The label gets an outlined tag span with no fill, 3dp horizontal and 2dp
                    // vertical padding and a 4dp right margin; the result text follows without
                    // styling.
                    val tagSpan = TagSpan(
                        bgColor = 0,
                        xPadding = 3f.dp2px(),
                        radius = 0f,
                        mTextSize = 11f.sp2px(),
                        mTextColor = Color.parseColor("#333333"),
                        mStokeColor = Color.parseColor("#4c333333"),
                        mStrokeWidth = 0.5f.dp2px()
                    ).apply { yPadding = 2f.dp2px() }
                    tagSpan.marginRight = 4f.dp2px()

                    val start = length
                    append("检测结果")
                    setSpan(tagSpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    append(data.checkResult)
                })
            }
        }
        checkResultTv.isVisible = !data.checkResult.isNullOrBlank()
        //都不可见时，隐藏flag图片
        findViewById<ImageView>(R.id.report_quality_flag).also {
            // The flag image shows if any of the three summary views is VISIBLE; INVISIBLE counts
            // as hidden, so a name shown only as text still keeps the flag.
            it.isVisible = checkResultTv.isVisible || depreciationNameImg.isVisible || depreciationNameTv.isVisible
        }
    }

    private fun bindCheckResultSummaryV2(data: QualityReportV3) {
        // In this mode the text name and the check result are always hidden, and only the image
        // from the URL can show.
        depreciationNameTv.invisible()
        checkResultTv.isVisible = false
        if (!data.depreciateNameUrl.isNullOrBlank()) {
            depreciationNameImg.loadImage(data.depreciateNameUrl)
            depreciationNameImg.visible()
        } else {
            depreciationNameImg.gone()
        }

        findViewById<ImageView>(R.id.depreciationHelp).also {
            // The help icon needs both the report's depreciateHelp flag and a visible image. Its
            // click passes depreciateName, which may be null, to the registered callback.
            it.isVisible = data.depreciateHelp && depreciationNameImg.isVisible
            it.setOnClickListener {
                onDepreciateHelpClickCallback?.invoke(data.depreciateName)
            }
        }

        findViewById<ImageView>(R.id.report_quality_flag).also {
            // Here the flag image follows depreciateFineTag together with the image, not the text
            // views as in the other mode.
            it.isVisible = data.depreciateFineTag && depreciationNameImg.isVisible
        }
    }

    /**
     * 子View都不可见时隐藏父容器
     */
    private fun checkVisibleViewChildren(group: ViewGroup) {
        // The group starts GONE and becomes VISIBLE at the first child whose visibility is
        // VISIBLE. A group with no children, or only INVISIBLE or GONE ones, stays GONE.
        group.gone()
        for (i in 0 until group.childCount) {
            if (group.getChildAt(i).isVisible) {
                group.visible()
                break
            }
        }
    }

    /**
     * A checked badge gives ivBottom a 32.5dp bottom margin, otherwise 0. ivBottom must carry this
     * FrameLayout's LayoutParams, or the cast throws.
     */
    private fun reLayoutBg() {
        (ivBottom.layoutParams as LayoutParams).let {
            //徽章选中时，背景显示完整效果
            it.bottomMargin = if (badgeLayout.isChecked()) 32.5.dp2px(context).toInt() else 0
            ivBottom.layoutParams = it
        }
    }


    /**
     * Category rows, each with a name, status counts, an arrow and a nested list of items.
     * adapterArr maps row position to the item adapter last built for it, so setting
     * jdxBadgeChecked reaches every bound nested list, including collapsed rows whose adapter is
     * not attached.
     */
    private inner class InspectionCategoryAdapter(
        var dataList: List<InspectionReportCategory>,
        var hasCheckResult: Boolean = false
    ) :
        RecyclerView.Adapter<InspectionCategoryAdapter.ViewHolder>() {

        private val adapterArr = SparseArray<InspectionAdapter>()

        var jdxBadgeChecked = false
            set(value) {
                field = value
                adapterArr.forEach { _, adapter -> adapter.jdxBadgeChecked = value }
            }

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_view_category, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val llCategoryTitle: LinearLayoutCompat =
                itemView.findViewById(R.id.ll_category_title)
            val tvTitle: TextView = itemView.findViewById(R.id.tv_category_name)
            val llCount: LinearLayoutCompat = itemView.findViewById(R.id.ll_status_count)
            val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = dataList[position]
            viewHolder.tvTitle.text = item.categoryName
            // Count views are rebuilt on every bind; clearing first stops a recycled row from
            // stacking counts left over from another category.
            viewHolder.llCount.removeAllViews()
            item.categoryCountList.forEach {
                // With a check result, only abnormal counts are listed; otherwise every status
                // gets its own count.
                if (hasCheckResult && it.status != InspectionReportCategoryStatus.abnormal) return@forEach
                val tvStatusCount = AppCompatTextView(viewHolder.itemView.context)
                tvStatusCount.gravity = Gravity.CENTER_VERTICAL
                tvStatusCount.compoundDrawablePadding =
                    4.0.dp2px(viewHolder.itemView.context).toInt()
                tvStatusCount.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = 8.0.dp2px(viewHolder.itemView.context).toInt()
                }

                tvStatusCount.setTextColor(Color.parseColor("#666666"))
                tvStatusCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // The count is followed by a fixed suffix; for example, a count of 3 shows as
                // "3项".
                tvStatusCount.text = "${it.count}项"
                tvStatusCount.setCompoundDrawablesWithIntrinsicBounds(
                    when (it.status) {
                        InspectionReportCategoryStatus.abnormal -> R.drawable.category_abnormal
                        InspectionReportCategoryStatus.dont_check -> R.drawable.category_notcheck
                        else -> R.drawable.category_normal
                    }, 0, 0, 0
                )
                viewHolder.llCount.addView(tvStatusCount)
            }
            // A down arrow marks a collapsed row and an up arrow an expanded one.
            viewHolder.ivArrow.setImageResource(
                if (item.collapsed) R.drawable.quality_report_view_arrow_down_icon else R.drawable.quality_report_view_arrow_up_icon
            )
            viewHolder.recyclerView.apply {
                // The nested list gets 6dp of top and bottom padding only when its first item has
                // a non-blank name.
                if(item.inspectionReportItemList.isNotEmpty() && !item.inspectionReportItemList[0].pricePropertyName.isNullOrBlank()) {
                    viewHolder.recyclerView.setPadding(0,6f.dp2px().toInt(),0, 6f.dp2px().toInt())
                } else {
                    viewHolder.recyclerView.setPadding(0,0,0,0)
                }

                itemAnimator = null
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                layoutManager =LinearLayoutManager(viewHolder.itemView.context)
                // A fresh item adapter is built on each bind and inherits the current jdx state.
                // It is attached only when the row is expanded but stored in adapterArr either
                // way.
                val inspectionAdapter = this@QualityReportViewV3.InspectionAdapter(item.inspectionReportItemList,item.categoryEnum)
                    .apply {
                    jdxBadgeChecked = this@InspectionCategoryAdapter.jdxBadgeChecked
                }
                adapter = if (!item.collapsed) inspectionAdapter else null
                adapterArr.put(position, inspectionAdapter)
            }
            // Toggling writes collapsed back into the model object, so the state survives rebinds
            // of the same object. notifyDataSetChanged then rebinds every row.
            viewHolder.llCategoryTitle.setOnClickListener {
                item.collapsed = !item.collapsed
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Items inside one category, each with an optional name, a nested list of values and an
     * expandable prompt. adapterArr works as in the category adapter and passes jdxBadgeChecked
     * down to the value adapters by position.
     */
    inner class InspectionAdapter(var dataList: List<InspectionReportItemV2>,val enum: InspectionReportCategoryEnum? = null) :
        RecyclerView.Adapter<InspectionAdapter.ViewHolder>() {

        private val adapterArr = SparseArray<InspectionItemAdapter>()

        var jdxBadgeChecked = false
            set(value) {
                field = value
                adapterArr.forEach { _, adapter -> adapter.jdxBadgeChecked = value }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_view_item_v3, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = dataList[position]
            viewHolder.tvTitle.text = item.pricePropertyName
            // A blank name hides the title and switches to tighter padding. Named items get 6dp on
            // top of the container and 4dp above the values; unnamed items get none. Both get 8dp
            // below the values.
            viewHolder.tvTitle.isVisible = !item.pricePropertyName.isNullOrBlank()
            if(viewHolder.tvTitle.isVisible) {
                viewHolder.container.setPadding(0, 6f.dp2px().toInt(), 0, 0)
                viewHolder.recyclerView.setPadding(0, 4f.dp2px().toInt(), 0, 8f.dp2px().toInt())
            } else {
                viewHolder.container.setPadding(0, 0, 0, 0)
                viewHolder.recyclerView.setPadding(0, 0, 0, 8f.dp2px().toInt())
            }

            viewHolder.recyclerView.apply {
                itemAnimator = null

                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                layoutManager = when {
                    //当名称需要显示的时候，才使用瀑布流
                    !viewHolder.tvTitle.isVisible || enum == InspectionReportCategoryEnum.abnormal -> {
                        // A vertical list is used when there is no title, and also for the
                        // abnormal category even when it has a title.
                        LinearLayoutManager(viewHolder.itemView.context)
                    }
                    else -> {
                        object : FlowLayoutManager() {}
                    }
                }
                // The value adapter is rebuilt on each bind and registered by position, so later
                // jdx changes reach it.
                adapter = InspectionItemAdapter(
                    item.pricePropertyValues
                ).apply {
                    jdxBadgeChecked = this@InspectionAdapter.jdxBadgeChecked
                }.also {
                    adapterArr.put(position, it)
                }
            }

            // The tip row appears when prompt is non-empty. The prompt text starts collapsed on
            // every bind, including recycled rows that were left expanded.
            viewHolder.llPromptTip.isVisible = !TextUtils.isEmpty(item.prompt)
            viewHolder.tvPrompt.text = item.prompt

            viewHolder.tvPrompt.isVisible = false
            viewHolder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
            // The toggle is view-only and not stored in the model, so it resets whenever the row
            // is rebound.
            viewHolder.llPromptTip.setOnClickListener {
                viewHolder.tvPrompt.isVisible = !viewHolder.tvPrompt.isVisible
                viewHolder.tvPromptArrow.setImageResource(
                    if (viewHolder.tvPrompt.isVisible) R.drawable.quality_report_view_arrow_up_icon
                    else R.drawable.quality_report_view_arrow_down_icon
                )
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val container: View = itemView.findViewById(R.id.quality_category_item)
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)

            val llPromptTip: LinearLayout = itemView.findViewById(R.id.ll_prompt_tip)
            val tvPrompt: TextView = itemView.findViewById(R.id.tv_prompt)
            val tvPromptArrow: ImageView = itemView.findViewById(R.id.tv_prompt_arrow)
        }
    }

    /**
     * Values of one item; each row wraps a PropertyViewV3 and forwards its clicks to this view's
     * callbacks.
     */
    inner class InspectionItemAdapter(var dataList: List<PriceProperty>) :
        RecyclerView.Adapter<InspectionItemAdapter.ViewHolder>() {

        /**
         * When the flag changes, only values marked isJdxProperty are rebound, because only their
         * background depends on it.
         */
        var jdxBadgeChecked = false
            set(value) {
                field = value
                dataList.forEachIndexed { index, property ->
                    if (property.isJdxProperty) notifyItemChanged(index)
                }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_child_item_v3, parent, false)

            return ViewHolder(view)
        }

        override fun getItemCount(): Int = dataList.size
        private val rect = Rect()

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]

            // Each bind gives the property view its data, the jdx flag and the current report
            // type. The callback lambdas read this view's callback fields at click time, so
            // callbacks set later still apply.
            holder.propertyView.data = data
            holder.propertyView.jdxBadgeChecked = jdxBadgeChecked
            holder.propertyView.setOnHelpIconClickCallback { view, property ->
                onHelpIconClickCallback?.invoke(view, property)
            }
            holder.propertyView.inspectionType = getInspectionType()
            holder.propertyView.setOnPictureClickCallback {
                onPictureClickCallback?.invoke(it)
            }
            holder.itemView.setOnClickListener {
                onValueItemClickCallback?.invoke(data)
            }

            rect.set(
                holder.flPropertyContent.paddingLeft,
                holder.flPropertyContent.paddingTop,
                holder.flPropertyContent.paddingRight,
                holder.flPropertyContent.paddingBottom
            )
            // Right padding is 4dp when the value has no pictures and 0 when it has some; the
            // other sides keep their current padding.
            holder.flPropertyContent.setPadding(
                holder.flPropertyContent.paddingLeft,
                holder.flPropertyContent.paddingTop,
                if (data.pictureLinks.isEmpty()) 4.0.dp2px(holder.itemView.context).toInt() else 0,
                holder.flPropertyContent.paddingBottom
            )

            // Rows are highlighted only for jdx values while a jdx badge is checked, with a
            // background chosen per type. Every other row clears its background, so a recycled row
            // does not keep an old highlight.
            if (data.isJdxProperty && jdxBadgeChecked) {
                when (getInspectionType()) {
                    QualityReportTypeV2.authorize -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_authorize)
                    }
                    QualityReportTypeV2.retail_official -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_retail_official)
                    }
                    QualityReportTypeV2.third_party -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_thirdparty)
                    }
                    else -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_official)
                    }
                }
            } else {
                holder.itemView.background = null
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val propertyView: PropertyViewV3 = itemView.findViewById(R.id.property_view)
            val flPropertyContent: FrameLayout = itemView.findViewById(R.id.fl_property_content)
        }
    }

    /**
     * The level text, when given, becomes a SkuTagSpan with a 13dp radius placed before the
     * product name, which is bold. textSize is in sp and never below 13: for example, 12 becomes
     * 13, and the default of 14 stays 14.
     */
    private fun setSkuLevelAndProduct(text: String?, product: String, maxLines: Int = 2, textSize: Float = 14f){
        nameTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        nameTv?.textSize = if (textSize > 13f) textSize else 13f
        nameTv?.maxLines = maxLines
        val radius = 13f.dp2px()
        val builder = SpannableStringBuilder()
        nameTv?.apply {
            // Here text is the function parameter, which shadows the TextView's own text property
            // inside apply.
            text?.let {
                val levelSkuTagSpan = SkuTagSpan(radius)
                val start = builder.length
                builder.append(it)
                builder.setSpan(levelSkuTagSpan, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val style = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append(product)
            builder.setSpan(style, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // BufferType.SPANNABLE makes the view store the text as a Spannable, so the tag and
            // bold spans are kept.
            setText(SpannedString(builder), TextView.BufferType.SPANNABLE)
        }
    }
}
