/*
 * A custom FrameLayout renders a QualityReport as a SKU header, an after-sales banner, an expert
 * verdict line and a vertical list of sections, each holding a two-column grid of item rows.
 * initView runs from the init block. It resolves the status icons from XML attributes, with
 * bundled drawables as fallbacks, and finds the inflated layout's views. setReportData then fills
 * those views. ReportAdapter binds the section rows and creates a new ReportItemAdapter for each
 * section. The item rows read the shared icon drawables and pass taps to the three callbacks
 * registered through the setters. Neither list scrolls vertically on its own.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.SkuTagSpan
import com.qualador.luban.widget.span.TagSpan
import com.qualador.luban.widget.span.addSpanIcon
import com.qualador.luban.widget.span.dp2px
import com.qualador.luban.widget.span.sp2px

/**
 * 质检报告
 */
class QualityReportView @JvmOverloads constructor(
    private val mContext: Context,
    private var attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * initView fills these view references from the inflated layout; they stay null before that,
     * or when the layout lacks the id, and every use goes through a safe call.
     */
    private var tvExpertSay: TextView? = null
    private var llExpertSay: LinearLayoutCompat? = null
    private var imeiTv: TextView? = null
    private var nameTv: TextView? = null
    private var skuNameTv: TextView? = null
    private var skuChangedFlagImgv: View? = null
    private var skuContainer: View? = null
    private var recyclerView: RecyclerView? = null
    private var reportAdapter: ReportAdapter? = null
    /**
     * XML attributes take priority for these icons; otherwise initView loads bundled drawables.
     * ReportItemAdapter applies them on each bind, so all rows share the same Drawable instances.
     */
    private var normalIcon: Drawable? = null
    private var noneIcon: Drawable? = null
    private var warningIcon: Drawable? = null
    private var errorIcon: Drawable? = null
    private var picIcon: Drawable? = null
    private var helpIcon: Drawable? = null
    /**
     * These tap handlers are read at the moment of the tap, so setting them before or after
     * setReportData both work; while a handler is null, its tap does nothing.
     */
    private var onValueItemClickCallback: ((QualityReportDataItem) -> Unit)? = null
    private var onPictureClickCallback: ((QualityReportDataItem) -> Unit)? = null
    private var onHelpIconClickCallback: ((QualityReportDataItem) -> Unit)? = null
    /**
     * The after-sales banner and its text; setAfterSalesInfo toggles the banner.
     */
    private var clReportAfterSalesUpdate: ConstraintLayout? = null
    private var tvReportAfterSalesUpdate: AppCompatTextView? = null

    /**
     * Primary constructor properties are assigned before this block runs, so mContext and attrs
     * are ready for initView.
     */
    init {
        initView()
    }

    /**
     * Attributes are read only when attrs is non-null, which is the case for inflation from XML.
     * After that, any icon that is still null gets its bundled default, so code creating the view
     * without attrs still gets icons.
     */
    override fun initView() {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.QualityReportView)
            normalIcon =
                typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_normal_icon)
            noneIcon = typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_none_icon)
            warningIcon =
                typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_warning_icon)
            errorIcon = typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_error_icon)
            picIcon = typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_pic_default)
            helpIcon = typedArray.getDrawable(R.styleable.QualityReportView_lw_qrv_help_icon)
            // The drawables already fetched stay usable after the TypedArray is recycled.
            typedArray.recycle()
        }
        if (normalIcon == null) {
            normalIcon = ContextCompat.getDrawable(mContext,
                R.drawable.quality_report_view_normal_icon)
        }
        if (noneIcon == null) {
            noneIcon =
                ContextCompat.getDrawable(mContext, R.drawable.quality_report_view_none_icon)
        }
        if (warningIcon == null) {
            warningIcon =
                ContextCompat.getDrawable(mContext, R.drawable.quality_report_view_warning_icon)
        }
        if (errorIcon == null) {
            errorIcon =
                ContextCompat.getDrawable(mContext, R.drawable.quality_report_view_error_icon)
        }
        if (picIcon == null) {
            picIcon = ContextCompat.getDrawable(mContext, R.drawable.quality_report_view_pic)
        }
        if (helpIcon == null) {
            helpIcon =
                ContextCompat.getDrawable(mContext, R.drawable.quality_report_icon_question)
        }

        // Inflating with this view as parent lets the root's layout params resolve, but the root
        // is added by hand; the findViewById calls below then search inside it.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.quality_report_view, this, false)
        addView(view)

        skuContainer = findViewById(R.id.sku_container)
        nameTv = findViewById(R.id.sku_title_tv)
        skuNameTv = findViewById(R.id.sku_desc_tv)
        imeiTv = findViewById(R.id.sku_imei_tv)
        skuChangedFlagImgv = findViewById(R.id.sku_changed_flag_imgv)
        recyclerView = findViewById(R.id.recycler_view)
        llExpertSay = findViewById(R.id.box_expert_say)
        tvExpertSay = findViewById(R.id.tv_expert_say)

        // The adapter starts with an empty list, and setReportData later swaps in the report's
        // list.
        reportAdapter = ReportAdapter(ArrayList<QualityReportData>())
        recyclerView?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // With vertical scrolling disabled, this list never takes vertical scroll gestures
            // itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = reportAdapter
        }
        clReportAfterSalesUpdate = findViewById(R.id.cl_report_after_sales_update)
        tvReportAfterSalesUpdate = findViewById(R.id.tv_report_after_sales_update)
    }

    /**
     * Each call sets the visibility of the SKU block, the banner and the verdict box again, so a
     * second report replaces what the first one showed. The adapter receives the report's own
     * dataList reference, not a copy, and the method ends with a full refresh.
     */
    fun setReportData(report: QualityReport) {
        setSkuInfo(report.sku)
        setAfterSalesInfo(report.afterSalesInfo)
        reportAdapter?.datas = report.dataList
        // Only null or an empty string hides the box; a string of spaces still shows it.
        if (report.expertSay.isNullOrEmpty()) {
            llExpertSay?.visibility = View.GONE;
        } else {
            llExpertSay?.visibility = View.VISIBLE;
            tvExpertSay?.let {
                // The label, two spaces and then the verdict. For a verdict "OK", the text is
                // 4+2+2 = 8 characters, and only indices 0 to 4, the label, get the green TagSpan.
                val text: SpannableStringBuilder = SpannableStringBuilder();
                text.append("检验结果")
                text.append("  ")
                text.append(report.expertSay)
                val mStringSpan = TagSpan(
                    Color.parseColor("#55CC88"),
                    dp2px(2.0f, context),
                    dp2px(1.0f, context),
                    sp2px(10.0f),
                    Color.WHITE
                )
                text.setSpan(
                    mStringSpan, 0, "检验结果".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = text
            }
        }
        // A full refresh is needed because the whole list reference was replaced and ReportAdapter
        // does no diffing.
        reportAdapter?.notifyDataSetChanged()
    }

    /**
     * A null SKU hides the whole block. Otherwise the title gets the level tag plus the bold
     * product name, with a null product treated as empty. The IMEI line appears only for a
     * non-null imei, and the changed flag follows skuInfo.changed.
     */
    private fun setSkuInfo(skuInfo: SkuInfo?) {
        if (skuInfo == null) {
            skuContainer?.visibility = View.GONE
        } else {
            skuContainer?.visibility = View.VISIBLE
            val levelName = skuInfo.levelName
            val productName = skuInfo.productName ?: ""
            setSkuLevelAndProduct(levelName, productName)
            skuNameTv?.text = skuInfo.skuName
            if (skuInfo.imei != null) {
                imeiTv?.visibility = View.VISIBLE
                // A non-null but empty imei still shows the line, as "IMEI: ".
                imeiTv?.text = "IMEI: ${skuInfo.imei}"
            } else {
                imeiTv?.visibility = View.GONE
            }
            if (skuInfo.changed) {
                skuChangedFlagImgv?.visibility = View.VISIBLE
            } else {
                skuChangedFlagImgv?.visibility = View.GONE
            }
        }
    }

    /**
     * The banner appears only when isShowAfterSalesUpdater is exactly true; null and false both
     * hide it. The tip text is replaced only when it is non-empty; otherwise the text already in
     * the view stays.
     */
    private fun setAfterSalesInfo(afterSalesInfo: AfterSalesInfo?) {
        if (afterSalesInfo == null) {
            clReportAfterSalesUpdate?.visibility = View.GONE
        } else {
            if (afterSalesInfo.isShowAfterSalesUpdater == true) {
                clReportAfterSalesUpdate?.visibility = View.VISIBLE
                if (!afterSalesInfo.afterSalesUpdaterTips.isNullOrEmpty()) {
                    tvReportAfterSalesUpdate?.text = afterSalesInfo.afterSalesUpdaterTips
                }
            } else {
                clReportAfterSalesUpdate?.visibility = View.GONE
            }
        }
    }

    /**
     * setSkuInfo calls this with the defaults. textSize is floored at 13: 12f becomes 13f, and 14f
     * stays 14f.
     */
    private fun setSkuLevelAndProduct(
        level: String?,
        productName: String,
        maxLines: Int = 2,
        textSize: Float = 14f,
    ) {
        nameTv?.apply {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // setTextSize(Float) takes a value in sp.
            setTextSize(if (textSize > 13f) textSize else 13f)
            setMaxLines(maxLines)

            SpannableStringBuilder().also { builder ->
                level?.let {
                    val skuTagSpan = SkuTagSpan(dp2px(13f))
                    val levelStart = builder.length
                    builder.append(it)
                    builder.setSpan(
                        skuTagSpan,
                        levelStart,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                val productStart = builder.length
                builder.append(productName)
                builder.setSpan(StyleSpan(Typeface.BOLD),
                    productStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // The builder is frozen into a SpannedString; SPANNABLE lets the TextView keep the
                // styled text.
                setText(SpannedString(builder), TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Each setter replaces the previous handler, so only one handler of each kind is active.
     */
    fun setOnValueItemClickCallback(callback: (QualityReportDataItem) -> Unit) {
        onValueItemClickCallback = callback
    }

    fun setOnPictureClickCallback(callback: (QualityReportDataItem) -> Unit) {
        onPictureClickCallback = callback
    }

    fun setOnHelpIconClickCallback(callback: (QualityReportDataItem) -> Unit) {
        onHelpIconClickCallback = callback
    }

    /**
     * This is an inner class so it can create the inner ReportItemAdapter, which reads this view's
     * icons and callbacks.
     */
    internal inner class ReportAdapter(var datas: List<QualityReportData>) :
        RecyclerView.Adapter<ReportViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_view_item, parent, false)
            return ReportViewHolder(view)
        }

        /**
         * Each bind creates a new grid manager and item adapter, so a recycled holder never shows
         * an earlier section's items. The prompt is also reset to collapsed on every bind, with
         * the text hidden and the arrow down, even if the user had opened it before the row was
         * recycled.
         */
        override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
            val data = datas[position]
            holder.tvTitle.text = data.name
            holder.recyclerView.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // Two spans in a vertical staggered grid, so items fill two columns that can
                // differ in height.
                layoutManager = object : StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                adapter = ReportItemAdapter(data.items)
            }
            // The tip row appears only when the prompt is non-null and non-empty.
            holder.llPromptTip.visibility =
                if (TextUtils.isEmpty(data.prompt)) View.GONE else View.VISIBLE
            holder.tvPrompt.text = data.prompt
            holder.tvPrompt.visibility = View.GONE
            holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
            // The toggle reads the prompt's current visibility, so the open state lives only in
            // the views and is lost on rebind.
            holder.llPromptTip.setOnClickListener {
                if (holder.tvPrompt.visibility == View.VISIBLE) {
                    holder.tvPrompt.visibility = View.GONE
                    holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
                } else {
                    holder.tvPrompt.visibility = View.VISIBLE
                    holder.tvPromptArrow.setImageResource(R.drawable.quality_report_view_arrow_up_icon)
                }
            }
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    /**
     * These properties are non-null, so the item layout must contain every id, or creating the
     * holder throws.
     */
    internal inner class ReportViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val llPromptTip: LinearLayout = itemView.findViewById(R.id.ll_prompt_tip)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvPrompt: TextView = itemView.findViewById(R.id.tv_prompt)
        val tvPromptArrow: ImageView = itemView.findViewById(R.id.tv_prompt_arrow)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)
    }

    /**
     * This adapter binds one section's items; it is an inner class so it can use the outer view's
     * shared icons and callbacks.
     */
    internal inner class ReportItemAdapter(val datas: List<QualityReportDataItem>) :
        RecyclerView.Adapter<ReportItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.quality_report_child_item, parent, false)
            return ReportItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ReportItemViewHolder, position: Int) {
            val data = datas[position]

            // The picture icon is set on every bind and shown only when the item has picture
            // links.
            holder.ivTailPic.setImageDrawable(picIcon)
            holder.ivTailPic.visibility = if (data.showTailPic()) View.VISIBLE else View.GONE

            // A changed item gets info_changed_icon appended after its name; other items get plain
            // text, which also clears an icon left by a recycled holder.
            if (data.changed) {
                holder.tvTitle.apply {
                    text = SpannedString(SpannableStringBuilder().also {
                        it.append(data.name)
                        it.addSpanIcon(this@QualityReportView.context, R.drawable.info_changed_icon, 22f, 12f, 4f)
                    })
                }
            } else {
                holder.tvTitle.text = data.name
            }

            holder.ivHelp.setImageDrawable(helpIcon)
            // The help icon appears only when helpDescription has non-blank text.
            holder.ivHelp.visibility =
                if (data.helpDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.ivHelp.setOnClickListener {
                onHelpIconClickCallback?.invoke(data)
            }

            // Rows that show a picture or help icon get a title width cap that is measured after
            // layout; all other rows fall through to plain wrap_content.
            if (data.showTailPic() || !data.helpDescription.isNullOrBlank()) {
                // Limit the title width once the row has been measured
                holder.tvTitle.post {
                    val helpIconWidth =
                        if (data.helpDescription.isNullOrBlank()) 0 else holder.ivHelp.width
                    // Available width = row width − dp2px(25) − status icon width − dp2px(12) −
                    // help icon width. For example, if dp2px gives 50 and 24, with a 600px row, a
                    // 40px status icon and a 36px help icon: 600−50−40−24−36 = 450px.
                    var totalWidth = holder.itemView.width -
                            dp2px(50 / 2.0, holder.itemView.context).toInt() -
                            holder.ivStatus.width -
                            dp2px(24 / 2.0, holder.itemView.context).toInt() -
                            helpIconWidth

                    // A positive width caps the title and lets it wrap its content.
                    if (totalWidth > 0) {
                        holder.tvTitle.maxWidth = totalWidth
                        (holder.tvTitle.layoutParams as LinearLayout.LayoutParams).also {
                            it.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            it.weight = 0f
                            holder.tvTitle.layoutParams = it
                        }
                    } else {
                        // When the result is 0 or less, for example if the row width is still 0,
                        // the cap is removed and the title fills the leftover space with weight 1.
                        holder.tvTitle.maxWidth = Integer.MAX_VALUE
                        (holder.tvTitle.layoutParams as LinearLayout.LayoutParams).also {
                            it.width = 0
                            it.weight = 1f
                            holder.tvTitle.layoutParams = it
                        }
                    }
                }
            } else {
                (holder.tvTitle.layoutParams as LinearLayout.LayoutParams).also {
                    // Plain rows go back to wrap_content with no cap, undoing any cap or weight a
                    // recycled holder kept from an earlier bind.
                    it.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.weight = 0f
                    holder.tvTitle.layoutParams = it
                }
                holder.tvTitle.maxWidth = Integer.MAX_VALUE
            }

            // NONE, WARNING and ERROR each have their own icon; NORMAL and any other status use
            // normalIcon.
            when (data.status) {
                PropertyStatus.NONE -> {
                    holder.ivStatus.setImageDrawable(noneIcon)
                }
                PropertyStatus.WARNING -> {
                    holder.ivStatus.setImageDrawable(warningIcon)
                }
                PropertyStatus.ERROR -> {
                    holder.ivStatus.setImageDrawable(errorIcon)
                }
                else -> {
                    holder.ivStatus.setImageDrawable(normalIcon)
                }
            }

            // The picture and help icons have their own click listeners, so a tap on them goes to
            // that handler and not to the row's.
            holder.ivTailPic.setOnClickListener {
                onPictureClickCallback?.invoke(data)
            }

            // A tap anywhere else in the row reports the whole item to the value callback.
            holder.itemView.setOnClickListener {
                onValueItemClickCallback?.invoke(data)
            }
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    /**
     * As with ReportViewHolder, the child item layout must contain all four ids, or creating the
     * holder throws.
     */
    internal inner class ReportItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_title)
        val ivStatus: ImageView = itemView.findViewById(R.id.iv_item_status)
        val ivTailPic: ImageView = itemView.findViewById(R.id.iv_tail_pic)
        val ivHelp: ImageView = itemView.findViewById(R.id.iv_help_icon)
    }
}
