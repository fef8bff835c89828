/*
 * Renders a quality inspection report as a custom view: a header and title styled per report type,
 * a selectable badge row with a description, a nested list of inspected properties, an expert
 * summary, an after-sales notice and a SKU block. The constructor's init block runs initView,
 * which inflates the layout, looks up every child view and creates the outer list adapter.
 * Assigning data, directly or through setReportData, runs bindData, which fills each section in
 * turn. Badge selection flows from the badge layout into the outer adapter and then into every
 * nested adapter it has bound, which redraws highlighted JDX properties. Click callbacks
 * registered on this view are read at click time by each bound property row.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.SparseArray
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.SkuTagSpan
import com.qualador.luban.widget.span.dp2px
import com.qualador.pjt.bubbleview.BubbleTextView

/**
 * Frame container that hosts the inflated report layout. Its views become usable only after
 * initView has run from the init block at the end of the class.
 */
class QualityReportViewV2 @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), ILuBanView {
    /**
     * Child views looked up in initView. Any method that touches them before initView has run
     * throws, because they are lateinit.
     */
    private lateinit var flContent: FrameLayout
    private lateinit var ivHead: AppCompatImageView
    private lateinit var ivBottom: AppCompatImageView
    private lateinit var ivDoubleProtect: AppCompatImageView
    private lateinit var llReportHeader: FrameLayout
    private lateinit var llRetail: LinearLayoutCompat
    private lateinit var tvRetailTitle: AppCompatTextView
    private lateinit var tvCommonTitle: AppCompatTextView
    private lateinit var llCommonTitle: LinearLayoutCompat
    private lateinit var badgeLayout: ReportBadgeLayout
    private lateinit var llBadgeDesc: LinearLayoutCompat
    private lateinit var viewDividerDesc: View
    private lateinit var tvBadgeDescription: AppCompatTextView
    private lateinit var llBottom: LinearLayoutCompat
    private lateinit var recyclerView: RecyclerView
    private lateinit var boxExpertSay: LinearLayoutCompat
    private lateinit var tvExpertSay: BubbleTextView
    private lateinit var clReportAfterSalesUpdate: ConstraintLayout
    private lateinit var tvReportAfterSalesUpdate: AppCompatTextView
    /**
     * Outer list adapter, created in initView. While it is null, bindItems diffs against an empty
     * list and dispatches nothing.
     */
    private var adapter: InspectionAdapter? = null

    /**
     * Report type used by the nested adapters to pick highlight backgrounds. It falls back to
     * official while no data is set.
     */
    private val inspectionType: QualityReportTypeV2
        get() = data?.inspectionType ?: QualityReportTypeV2.official

    /**
     * Every assignment rebinds all sections, even when the same object is assigned again. Setting
     * null changes nothing, so the views keep whatever they showed before.
     */
    var data: QualityReportV2? = null
        set(value) {
            field = value
            bindData()
        }
    /**
     * SKU views are nullable and assigned in initView. Calls on them use safe calls, so a missing
     * id in the layout hides nothing and throws nothing.
     */
    private var skuContainer: View? = null
    private var nameTv: TextView? = null
    private var skuNameTv: TextView? = null
    private var imeiTv: TextView? = null
    private var skuChangedFlagImgv: View? = null

    private fun bindBadgeLayout(v: QualityReportV2) {
        // The bottom image and the badge row show only when the badge list is non-empty.
        ivBottom.isVisible = v.badgeList.isNotEmpty()
        badgeLayout.isVisible = v.badgeList.isNotEmpty()
        badgeLayout.setInspectionType(v.inspectionType)
        badgeLayout.setDataList(v.badgeList.toArrayList())
        viewDividerDesc.setBackgroundColor(
            when (v.inspectionType) {
                QualityReportTypeV2.authorize -> Color.parseColor("#33DF9009")
                QualityReportTypeV2.third_party -> Color.parseColor("#33295BC0")
                QualityReportTypeV2.retail_official -> Color.parseColor("#33ffffff")
                else -> Color.parseColor("#33D6350E")
            }
        )
        // 标签描述
        llBadgeDesc.isVisible = v.badgeList.firstOrNull { it.checked } != null
        tvBadgeDescription.setTextColor(
            when (v.inspectionType) {
                QualityReportTypeV2.retail_official -> Color.parseColor(("#ffffff"))
                else -> Color.parseColor(("#333333"))
            }
        )
        // Only the first checked badge supplies the text. If two badges are checked, the second
        // one's instructions are ignored.
        val description = v.badgeList.firstOrNull { it.checked }?.instructions
        tvBadgeDescription.text = description
    }

    private fun bindData() {
        // Order matters: bindTitle sets the bottom image and background colours that
        // bindBadgeLayout may then hide, and bindItems reads badgeList to set the JDX highlight
        // flag.
        data?.let { v ->
            bindTitle(v)
            bindBadgeLayout(v)
            bindItems(v)
            bindSay(v)
            setAfterSalesInfo(v.afterSalesInfo)
            setSkuInfo(v.sku)
        }
    }

    private fun bindSay(v: QualityReportV2) {
        // The box is hidden for both a null and an empty summary.
        boxExpertSay.isVisible = !v.inspectionSummary.isNullOrEmpty()
        tvExpertSay.text = v.inspectionSummary
    }

    private fun bindItems(data: QualityReportV2) {
        llBottom.setBackgroundResource(when (data.inspectionType) {
            QualityReportTypeV2.authorize -> R.drawable.bg_report_authorize_bottom
            QualityReportTypeV2.third_party -> R.drawable.bg_report_thirdparty_bottom
            QualityReportTypeV2.retail_official -> R.drawable.bg_report_retailoffcial_bottom
            else -> R.drawable.bg_report_official_bottom
        })
        // Diffs the adapter's current list against the incoming one. Items are matched by
        // pricePropertyId and compared by their pricePropertyValues lists using ==. The true
        // argument enables move detection.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return adapter?.dataList?.size ?: 0
            }

            override fun getNewListSize(): Int {
                return data.inspectionReportItemList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // If the adapter is null the old list size is 0, so this callback is never reached
                // for that case. A null old id counts as a different item.
                val oldItem = adapter?.dataList?.get(oldItemPosition)?.pricePropertyId ?: return false
                val newData = data.inspectionReportItemList[newItemPosition].pricePropertyId
                return oldItem == newData
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = adapter?.dataList?.get(oldItemPosition)?.pricePropertyValues
                val newData = data.inspectionReportItemList[newItemPosition].pricePropertyValues
                return oldItem == newData
            }
        }, true)
        // dataList is replaced only after the updates are dispatched. As a result, the notify
        // calls describe the change, and later binds read the new list.
        adapter?.let {
            diff.dispatchUpdatesTo(it)
            it.dataList = data.inspectionReportItemList
            // True only when at least one badge is both fromJdx and checked. For example, badges
            // [fromJdx=true, checked=false] and [fromJdx=false, checked=true] give false.
            it.jdxBadgeChecked = data.badgeList.firstOrNull { it.fromJdx && it.checked }?.let { true } ?: false
        }
    }

    /**
     * The three click callbacks are stored here and invoked by InspectionItemAdapter rows. Those
     * rows read the field when clicked, so replacing a callback also affects rows that are already
     * bound.
     */
    private var onHelpIconClickCallback: ((View, PriceProperty) -> Unit)? = null

    private var onPictureClickCallback: ((PriceProperty) -> Unit)? = null

    private var onValueItemClickCallback: ((PriceProperty) -> Unit)? = null

    private fun bindTitle(v: QualityReportV2) {
        // Each branch sets the same group of views so that a recycled or rebound view carries no
        // styling from an earlier type. The title uses reportTitle, or inspectionType.title when
        // reportTitle is null; an empty reportTitle is kept as is.
        when(v.inspectionType){
            QualityReportTypeV2.authorize -> {
                llCommonTitle.isVisible = true
                llRetail.isVisible = false
                tvCommonTitle.text = v.reportTitle ?: v.inspectionType.title
                tvCommonTitle.setTextColor(Color.parseColor("#DF9009"))
                tvCommonTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_report_title_deco_left_yellow,
                    0,
                    R.drawable.ic_report_title_deco_right_yellow,
                    0
                )
                llReportHeader.setBackgroundResource(R.drawable.bg_report_auuthorize_header)
                ivDoubleProtect.isVisible = false
                ivHead.setImageResource(R.drawable.bg_head_ahthority)
                ivBottom.setImageResource(R.drawable.pic_bottom_ahthorize)
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF9E7"))
            }

            QualityReportTypeV2.third_party -> {
                llCommonTitle.isVisible = true
                llRetail.isVisible = false
                tvCommonTitle.text = v.reportTitle ?: v.inspectionType.title
                tvCommonTitle.setTextColor(Color.parseColor("#295BC0"))
                llReportHeader.setBackgroundResource(R.drawable.bg_report_third_party_header)
                tvCommonTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_report_title_deco_left_blue,
                    0,
                    R.drawable.ic_report_title_deco_right_blue,
                    0
                )
                ivDoubleProtect.isVisible = false
                ivHead.setImageResource(R.drawable.bg_head_third_party)
                ivBottom.setImageResource(R.drawable.pic_bottom_thirdparty)
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#F0F7FE"))
            }

            // The retail type swaps in the separate retail title row, clears the common title's
            // side drawables and is the only type that shows the double-protect image.
            QualityReportTypeV2.retail_official -> {
                llCommonTitle.isVisible = false
                llRetail.isVisible = true
                tvRetailTitle.text = v.reportTitle ?: v.inspectionType.title
                tvRetailTitle.setTextColor(Color.parseColor("#ffffff"))
                llReportHeader.setBackgroundResource(R.drawable.bg_report_retail_official_header)
                tvCommonTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                ivDoubleProtect.isVisible = true
                ivHead.setImageResource(R.drawable.pic_head_retail_official)
                ivBottom.setImageDrawable(null)
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#00000000"))
            }

            else -> {
                llCommonTitle.isVisible = true
                llRetail.isVisible = false
                tvCommonTitle.text = v.reportTitle ?: v.inspectionType.title
                tvCommonTitle.setTextColor(Color.parseColor("#D6350E"))
                llReportHeader.setBackgroundResource(R.drawable.bg_report_official_header)
                tvCommonTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_report_title_deco_left_red,
                    0,
                    R.drawable.ic_report_title_deco_right_red,
                    0
                )
                ivDoubleProtect.isVisible = false
                ivHead.setImageResource(R.drawable.pic_head_official)
                ivBottom.setImageResource(R.drawable.pic_bottom_official)
                tvBadgeDescription.setBackgroundColor(Color.parseColor("#FFF6F3"))
            }
        }
        // Recomputes the bottom image margin from the badge layout's current checked state.
        reLayoutBg()
    }

    override fun initView() {
        clipChildren = false
        // The layout is inflated with attachToRoot set to false and then added explicitly, so it
        // fills this frame with MATCH_PARENT in both directions.
        addView(
            LayoutInflater.from(context).inflate(R.layout.quality_report_view_v2, this, false),
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        flContent = findViewById(R.id.fl_content)
        ivHead = findViewById(R.id.iv_head_fuck)
        ivBottom = findViewById(R.id.iv_bottom_fuck)
        ivDoubleProtect = findViewById(R.id.iv_double_protect)
        llReportHeader = findViewById(R.id.ll_report_header)
        llRetail = findViewById(R.id.ll_retail)
        tvRetailTitle = findViewById(R.id.tv_retail_report_title)
        tvCommonTitle  = findViewById(R.id.tv_report_common_title)
        llCommonTitle = findViewById(R.id.ll_common_title)
        badgeLayout = findViewById<ReportBadgeLayout>(R.id.badge_layout).apply {
            // This lambda reads llBadgeDesc and tvBadgeDescription, which are assigned below. It
            // must therefore not fire before initView finishes. A null badge means no badge is
            // selected, which hides the description.
            onCheckChangeListener = { badge ->
                if (badge == null) {
                    llBadgeDesc.isVisible = false
                } else {
                    llBadgeDesc.isVisible = true
                    tvBadgeDescription.text = badge.instructions
                }
                adapter?.jdxBadgeChecked = badge?.fromJdx == true && badge.checked
                onBadgeCheckChangeListener?.invoke(badge)
                reLayoutBg()
            }

        }

        llBadgeDesc = findViewById(R.id.ll_badge_description)
        viewDividerDesc = findViewById(R.id.divider_above_badge_description)
        tvBadgeDescription = findViewById(R.id.tv_badge_instructions)
        llBottom = findViewById(R.id.ll_bottom)
        // The list keeps vertical scrolling and nested scrolling off, so its full height is laid
        // out inside the surrounding container and it never scrolls by itself.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false

            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        }
        adapter = InspectionAdapter(arrayListOf())
        recyclerView.adapter = adapter
        boxExpertSay = findViewById(R.id.box_expert_say)
        tvExpertSay = findViewById(R.id.tv_expert_say)
        clReportAfterSalesUpdate = findViewById(R.id.cl_report_after_sales_update)
        tvReportAfterSalesUpdate = findViewById(R.id.tv_report_after_sales_update)

        skuContainer = findViewById(R.id.sku_container)
        nameTv = findViewById(R.id.sku_title_tv)
        skuNameTv = findViewById(R.id.sku_desc_tv)
        imeiTv = findViewById(R.id.sku_imei_tv)
        skuChangedFlagImgv = findViewById(R.id.sku_changed_flag_imgv)
    }

    var onBadgeCheckChangeListener: ((QualityReportBadge?) -> Unit)? = null

    /**
     * Assigning data triggers the full bind through its setter. invalidate then requests a redraw.
     */
    fun setReportData(data: QualityReportV2?) {
        this.data = data
        invalidate()
    }

    /**
     * 设置帮助点击事件
     */
    fun setOnHelpIconClickCallback(cb: (View, PriceProperty) -> Unit) {
        onHelpIconClickCallback = cb
    }

    /**
     * 设置查看图片点击事件
     */
    fun setOnPictureClickCallback(cb: (PriceProperty) -> Unit) {
        onPictureClickCallback = cb
    }

    /**
     * 设置子项点击事件
     */
    fun setOnValueItemClickCallback(cb: (PriceProperty) -> Unit) {
        onValueItemClickCallback = cb
    }

    /**
     * Outer list with one row per inspection item. Each row hosts its own two-column nested list
     * of property values.
     */
    inner class InspectionAdapter(
        var dataList: List<InspectionReportItemV2>
    ) : RecyclerView.Adapter<InspectionAdapter.ViewHolder>() {

        /**
         * Nested adapters keyed by the outer position they were last bound at. Rebinding a
         * position replaces its entry, so only the most recent adapter per position receives flag
         * updates.
         */
        private val adapterArr = SparseArray<InspectionItemAdapter>()

        /**
         * Stores the flag and pushes it to every nested adapter already created. Adapters created
         * later copy it in onBindViewHolder.
         */
        var jdxBadgeChecked: Boolean = false
            set(value) {
                field = value
                for(i in 0 until adapterArr.size()){
                    val position = adapterArr.keyAt(i)
                    adapterArr[position].jdxBadgeChecked = value
                }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_view_item_v2, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val dataSource = dataList[position]

            holder.tvTitle.text = dataSource.pricePropertyName
            // Each bind creates a new layout manager and a new item adapter for the row. The
            // nested list never scrolls vertically, and item animations are off.
            holder.recyclerView.run {
                itemAnimator = null
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                val itemAdapter = InspectionItemAdapter(dataSource.pricePropertyValues)
                itemAdapter.jdxBadgeChecked = this@InspectionAdapter.jdxBadgeChecked
                adapter = itemAdapter
                adapterArr.put(position, itemAdapter)
            }

            // The prompt row shows only for a non-empty prompt.
            holder.llPromptTip.isVisible = !TextUtils.isEmpty(dataSource.prompt)
            holder.tvPrompt.text = dataSource.prompt

            // The prompt text starts collapsed on every bind, including recycled rows. A click
            // toggles its visibility and swaps the arrow between the down and up icons.
            holder.tvPrompt.isVisible = false
            holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
            holder.llPromptTip.setOnClickListener {
                if (holder.tvPrompt.isVisible) {
                    holder.tvPrompt.isVisible = false
                    holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
                } else {
                    holder.tvPrompt.isVisible = true
                    holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_up_icon)
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)
            val llPromptTip: LinearLayout = itemView.findViewById(R.id.ll_prompt_tip)
            val tvPrompt: TextView = itemView.findViewById(R.id.tv_prompt)
            val tvPromptArrow: ImageView = itemView.findViewById(R.id.tv_prompt_arrow)
        }

    }

    /**
     * Inner list of price property values for a single inspection item. It draws a type-specific
     * highlight on JDX properties while the JDX badge flag is on.
     */
    inner class InspectionItemAdapter(
        var dataList: List<PriceProperty>
    ) : RecyclerView.Adapter<InspectionItemAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_child_item_v2, parent, false)
            return ViewHolder(view)
        }

        /**
         * Only rows whose property isJdxProperty are redrawn. For example, for [jdx, plain, jdx]
         * the setter notifies positions 0 and 2.
         */
        var jdxBadgeChecked: Boolean = false
            set(value) {
                field = value
                dataList.forEachIndexed { index, priceProperty ->
                    if (priceProperty.isJdxProperty) {
                        notifyItemChanged(index)
                    }
                }
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val dataSource = dataList[position]
            holder.propertyView.data = dataSource
            holder.propertyView.jdxBadgeChecked = jdxBadgeChecked
            // These listeners forward to this view's stored callbacks. If no callback is
            // registered, a click does nothing.
            holder.propertyView.setOnHelpIconClickCallback { view, data ->
                onHelpIconClickCallback?.invoke(view, data)
            }
            holder.propertyView.setOnPictureClickCallback {
                onPictureClickCallback?.invoke(it)
            }
            holder.itemView.setOnClickListener {
                onValueItemClickCallback?.invoke(dataSource)
            }

            // The highlight needs both a JDX property and the flag. In every other case the
            // background is cleared, so a recycled row never keeps an old highlight.
            if (dataSource.isJdxProperty && jdxBadgeChecked) {
                when (inspectionType) {
                    QualityReportTypeV2.authorize -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_authorize)
                    }

                    QualityReportTypeV2.third_party -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_thirdparty)
                    }

                    QualityReportTypeV2.retail_official -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_retail_official)
                    }

                    else -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_property_jdx_official)
                    }
                }
            } else {
                holder.itemView.background = null
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val propertyView: PropertyView = itemView.findViewById(R.id.property_view)
        }

    }

    private fun reLayoutBg(){
        // This cast requires ivBottom's parent to supply FrameLayout.LayoutParams; otherwise it
        // throws ClassCastException.
        val params = ivBottom.layoutParams as LayoutParams
        // The bottom margin is 32.5 dp while a badge is checked and 0 otherwise. Reassigning
        // layoutParams requests a new layout.
        params.bottomMargin = if (badgeLayout.isChecked()) 32.5.dp2px(context).toInt() else 0
        ivBottom.layoutParams = params
    }

    /**
     * 处理售后更新信息
     */
    private fun setAfterSalesInfo(afterSalesInfo: AfterSalesInfo?) {
        // The notice shows only when isShowAfterSalesUpdater is exactly true. A null info object
        // or a null flag both hide it.
        if (afterSalesInfo?.isShowAfterSalesUpdater != true) {
            clReportAfterSalesUpdate.isVisible = false
        } else {
            clReportAfterSalesUpdate.isVisible = true
            // 文案为空时沿用xml中的默认文案
            if (afterSalesInfo.afterSalesUpdaterTips?.isNotEmpty() == true) {
                tvReportAfterSalesUpdate.text = afterSalesInfo.afterSalesUpdaterTips
            }
        }
    }

    private fun setSkuInfo(sku: SkuInfo?) {
        // A null SKU hides the whole block. A null productName is passed on as an empty string.
        if (sku == null) {
            skuContainer?.isVisible = false
        } else {
            skuContainer?.isVisible = true
            setSkuLevelAndProduct(sku.levelName, sku.productName ?: "")
            skuNameTv?.text = sku.skuName
            // A non-null IMEI is shown with a prefix, even when it is empty. A null IMEI hides the
            // line.
            if (sku.imei != null) {
                imeiTv?.isVisible = true
                imeiTv?.text = "IMEI: " + sku.imei
            } else {
                imeiTv?.isVisible = false
            }
            if (sku.changed) {
                skuChangedFlagImgv?.isVisible = true
            } else {
                skuChangedFlagImgv?.isVisible = false
            }
        }
    }

    /**
     * 拼接SKU等级和产品名称
     */
    private fun setSkuLevelAndProduct(
        level: String?,
        productName: String,
        maxLines: Int = 2,
        maxTextSize: Float = 14f,
    ) {
        // The text size never drops below 13. The default of 14 stays 14, while a value of 12
        // becomes 13.
        nameTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        nameTv?.textSize = if (maxTextSize > 13f) maxTextSize else 13f
        nameTv?.maxLines = maxLines

        val levelBgRadius = 13f.dp2px()
        nameTv?.apply {
            val builder = SpannableStringBuilder()

            // The level is placed first with a tag span, and the product name follows in bold. For
            // example, level "A" and product "X1" give the tag on range 0 to 1 and bold on range 1
            // to 3. Without a level, bold covers the whole text.
            if (level != null) {
                val levelSpan = SkuTagSpan(levelBgRadius)
                val length = builder.length
                builder.append(level)
                builder.setSpan(levelSpan, length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val nameSpan = StyleSpan(Typeface.BOLD)
            val length = builder.length
            builder.append(productName)
            builder.setSpan(nameSpan, length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            setText(SpannedString(builder), TextView.BufferType.SPANNABLE)
        }
    }

    // 放在所有属性初始化之后，避免初始化器覆盖initView中赋的值
    init {
        // Runs in the constructor, so every view is ready before any caller can assign data.
        initView()
    }
}
