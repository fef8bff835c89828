/*
 * Shows the items of a quality report as a vertical list with RecyclerView, in a FrameLayout that
 * inflates its own layout from init through initView. initView reads optional icon drawables from
 * XML attributes, falls back to bundled drawables, and then builds the list with an empty adapter.
 * setReportData hands the adapter a new item list and redraws every row. Each row shows a name, a
 * value and a status icon, and can show a tail picture. Taps on the picture or on the row go to
 * the callbacks registered by the two setters.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView

/**
 * <B>说明：</B>陈旧的质检报告<br>
 */
class QualityReportViewOldest @JvmOverloads constructor(private val mContext: Context,
                              private var attrs: AttributeSet? = null,
                              defStyleAttr: Int = 0): FrameLayout(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * Set in initView from the inflated layout, so it is null only before initView has run.
     */
    private var recyclerView: RecyclerView?=null

    /**
     * Created in initView with an empty list; setReportData later swaps in a new list.
     */
    private var reportAdapter: ReportItemAdapter? =null

    /**
     * Gets the bound item when its tail picture is tapped; while this is null, such taps do
     * nothing.
     */
    private var onPictureClickCallback: ((item: QualityReportModelOldestItem) -> Unit)? =null

    /**
     * Gets the bound item when anywhere on its row is tapped; while this is null, such taps do
     * nothing.
     */
    private var onValueItemClickCallback: ((item: QualityReportModelOldestItem) -> Unit)? =null

    init {
        initView()
    }

    override fun initView() {

        // 属性配置优先级比默认资源高
        if (attrs != null) {
            // Any attribute left out of the XML gives null here, and the checks below then load a
            // bundled drawable for it.
            val a = context.obtainStyledAttributes(attrs, R.styleable.QualityReportViewOldest)
            normalIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_normal_icon)
            noneIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_none_icon)
            warningIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_warning_icon)
            errorIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_error_icon)
            picIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_pic_default)
            helpIcon = a.getDrawable(R.styleable.QualityReportViewOldest_lw_qrvold_help_icon)
            // The TypedArray must be recycled once the drawables have been read.
            a.recycle()
        }

        if (normalIcon == null)
            normalIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_view_normal_icon)
        if (noneIcon == null)
            noneIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_view_none_icon)
        if (warningIcon == null)
            warningIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_view_warning_icon)
        if (errorIcon == null)
            errorIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_view_error_icon)
        if (picIcon == null)
            picIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_view_pic)
        if (helpIcon == null)
            helpIcon = ContextCompat.getDrawable(mContext,
                    R.drawable.quality_report_icon_question)

        // Inflated with attachToRoot false and then added by hand with addView.
        val layout = LayoutInflater.from(mContext).inflate(R.layout.quality_report_view_oldest,
                this, false)
        addView(layout)

        // This lookup searches the layout just added, so it has to come after addView.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        reportAdapter = ReportItemAdapter(ArrayList())


        recyclerView?.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            // This layout manager never scrolls vertically, and nested scrolling is also turned
            // off, so the list does not scroll by itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = reportAdapter
        }
    }

    /**
     * The adapter keeps a reference to report.items, not a copy, and notifyDataSetChanged rebinds
     * every row.
     */
    fun setReportData(report: QualityReportModelOldest) {
        reportAdapter?.datas = report.items
        reportAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces any earlier callback; the row listeners read the field at tap time, so this can be
     * called before or after setReportData.
     */
    fun setOnPictureClickCallback(cb: (item: QualityReportModelOldestItem) -> Unit) {
        onPictureClickCallback = cb
    }

    /**
     * Replaces any earlier callback; it may be set at any time, since the field is read only when
     * a row is tapped.
     */
    fun setOnValueItemClickCallback(cb: (item: QualityReportModelOldestItem) -> Unit) {
        onValueItemClickCallback = cb
    }

    private var normalIcon: Drawable? = null
    private var noneIcon: Drawable? = null
    private var warningIcon: Drawable? = null
    private var errorIcon: Drawable? = null
    private var picIcon: Drawable? = null
    private var helpIcon: Drawable? = null


    /**
     * Declared inner so that binding can reach the enclosing view's icon fields and callbacks.
     */
    inner class ReportItemAdapter(var datas: List<QualityReportModelOldestItem>) :
            RecyclerView.Adapter<ReportItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): ReportItemViewHolder {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quality_report_child_item_oldest, parent, false)
            return ReportItemViewHolder(v)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: ReportItemViewHolder,
                                      position: Int) {
            val item = datas[position]

            holder.ivTailPic.setImageDrawable(picIcon)
            // GONE removes the picture from the row's layout entirely, instead of just hiding it.
            holder.ivTailPic.visibility = if (item.showTailPic()) View.VISIBLE else View.GONE

            holder.tvTitle.text = item.propertyName
            holder.tvPropertyValue.text = item.propertyValue
            // NONE, WARNING and ERROR each get their own icon; any other status falls through to
            // normalIcon.
            when (item.status) {
                PropertyStatus.NONE -> holder.ivStatus.setImageDrawable(noneIcon)
                PropertyStatus.WARNING -> holder.ivStatus.setImageDrawable(warningIcon)
                PropertyStatus.ERROR -> holder.ivStatus.setImageDrawable(errorIcon)
                else -> holder.ivStatus.setImageDrawable(normalIcon)
            }

            // 点击小图后查看大图
            holder.ivTailPic.setOnClickListener {
                onPictureClickCallback?.invoke(item)
            }
            // Listeners are set again on every bind, so a recycled holder always reports the item
            // it currently shows.
            holder.itemView.setOnClickListener {
                onValueItemClickCallback?.invoke(item)
            }
        }
    }

    /**
     * Looks up the four child views once for each inflated row, so binding does not search the
     * view tree again.
     */
    inner class ReportItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_property_name) // 标题
        val ivStatus: ImageView = itemView.findViewById(R.id.iv_item_status) // 右侧状态icon
        val ivTailPic: ImageView = itemView.findViewById(R.id.iv_tail_pic) // 右侧查看大图Icon
        val tvPropertyValue: TextView = itemView.findViewById(R.id.tv_property_value) // 检测属性值
    }

}
