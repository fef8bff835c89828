/*
 * Renders a list of report rows in a RecyclerView, using each row's own type as the view type.
 * onCreateViewHolder picks a layout per known type, and onBindViewHolder casts the row to the
 * class that matches that type and fills the views found in the holder's itemView. Any type not
 * handled here goes to the two abstract hooks, so a subclass adds extra row kinds without touching
 * this dispatch. The holders keep no fields, and every bind looks its views up again, so each bind
 * must reset every view it may have hidden before.
 */
package com.qualador.opt.optpublic.inspectionreport

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadImage
import com.qualador.luban.goodspreview.GoodsTracker
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.spanutils.RoundTagSpan
import org.greenrobot.eventbus.EventBus

abstract class InspectionReportAdapter(private val data: List<ProductDetailItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The type stored on the row drives both holder creation and binding, so a row's type and
     * class must agree or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            ProductDetailItemEnum.INSPECTION_REPORT_PRODUCT_INFO.type -> {
                ProductInfoHolder(inflater.inflate(R.layout.layout_inspection_product_info, parent,false))
            }
            ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_GROUP.type -> {
                PropertyGroupHolder(inflater.inflate(R.layout.layout_inpsection_group, parent,false))
            }
            ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_ITEM.type -> {
                PropertyItemHolder(inflater.inflate(R.layout.layout_inpsection_item, parent, false))
            }
            ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT.type -> {
                InspectResultHolder(inflater.inflate(R.layout.layout_inspection_inspect_result, parent,false))
            }
            ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT_TIP.type -> {
                InspectResultTipHolder(inflater.inflate(R.layout.layout_inspection_result_tips, parent,false))
            }
            // This type reuses the tip holder class with a different layout; that is possible
            // because holders are empty and binding relies only on the view ids in the layout.
            ProductDetailItemEnum.INSPECTION_REPORT_BY_JDX.type -> {
                InspectResultTipHolder(inflater.inflate(R.layout.layout_inspection_jdx_report, parent,false))
            }
            else -> {
                // Any other type must be handled by the subclass, which has to return a holder for
                // it.
                onCreateViewHolders(parent, inflater, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = data[position]
        val itemViewType = getItemViewType(position)
        when(itemViewType) {
            ProductDetailItemEnum.INSPECTION_REPORT_PRODUCT_INFO.type -> {
                bindProductInfoHolder(itemView, item as InspectionReportInfo)
            }
            ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_GROUP.type -> {
                bindPropertyGroupHolder(itemView, item as InspectionReportGroup)
            }
            ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_ITEM.type -> {
                bindPropertyItemHolder(itemView, item as InspectionReportItem)
                // Property item holders are kept out of the recycled pool, so their views are not
                // reused for another position after binding.
                holder.setIsRecyclable(false)
            }
            ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT.type -> {
                bindInspectResultHolder(itemView, item as InspectionReportResult)
            }
            ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT_TIP.type -> {
                val tip = (item as InspectionReportResultTip).tip
                itemView.findViewById<TextView>(R.id.tv_result_tip).text = tip
            }
            ProductDetailItemEnum.INSPECTION_REPORT_BY_JDX.type -> {
                val reportUrl = (item as InspectionJdxReportResult).reportUrl
                val imgView=itemView.findViewById<AppCompatImageView>(R.id.inspection_jdx_report_imgv)
                imgView.loadImage(reportUrl)
            }
            else -> {
                // The subclass binds the extra types it created in onCreateViewHolders, receiving
                // the already resolved view type.
                onBindViewHolders(holder, position, itemViewType)
            }
        }
    }

    /**
     * A null or empty result hides both the title and the result view. Otherwise it shows them
     * again, because a recycled view may have been hidden.
     */
    private fun bindInspectResultHolder(itemView: View, item: InspectionReportResult) {
        val inspectResult = item.inspectResult
        if (inspectResult.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_inspect_result).gone()
            itemView.findViewById<TextView>(R.id.tv_inspect_title).gone()
        } else {
            itemView.findViewById<TextView>(R.id.tv_inspect_result).visible()
            itemView.findViewById<TextView>(R.id.tv_inspect_title).visible()
            val title = itemView.context.getString(R.string.inspect_result)
            // Builds "title", two spaces, then the result, and tags only the title characters:
            // with a 4-character title the span covers indexes 0 to 4, and the spaces and result
            // stay plain.
            itemView.findViewById<TextView>(R.id.tv_inspect_result).text = SpannableStringBuilder().apply {
                append(title)
                append("  ")
                append(item.inspectResult)
                setSpan(RoundTagSpan(Color.parseColor("#55CC88"),
                        ScreenUtils.dp2px(3f),
                        ScreenUtils.dp2px(1f),
                        ScreenUtils.sp2px(10f),
                        Color.WHITE),
                        0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The container is hidden first and shown only if at least one of the four fields is
     * non-empty, so a row with all fields empty takes up no visible space.
     */
    private fun bindProductInfoHolder(itemView: View, item: InspectionReportInfo) {
        itemView.findViewById<LinearLayout>(R.id.ll_inspection_product_info).gone()
        if (item.levelName.isNotEmpty()
            || item.productName.isNotEmpty()
            || item.skuName.isNotEmpty()
            || item.imei.isNotEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ll_inspection_product_info).visible()
            itemView.findViewById<TextView>(R.id.tv_level).text = item.levelName
            itemView.findViewById<TextView>(R.id.tv_product_name).text = item.productName
            itemView.findViewById<TextView>(R.id.tv_sku_name).text = item.skuName
            // The imei line is hidden or shown on every bind, so a reused view never keeps a
            // previous row's imei or state. Tapping the imei copies it to the clipboard.
            if (item.imei.isEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_imei).gone()
            } else {
                itemView.findViewById<TextView>(R.id.tv_imei).visible()
                itemView.findViewById<TextView>(R.id.tv_imei)
                    .text = itemView.context.getString(R.string.imei, item.imei)
                itemView.findViewById<TextView>(R.id.tv_imei).setOnClickListener {
                    item.imei.clipboard(itemView.context)
                }
            }
        }
    }

    /**
     * The itemType status maps to an icon, and any unknown status falls back to the ok icon.
     */
    private fun bindPropertyItemHolder(itemView: View, item: InspectionReportItem) {
        itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(
                when (item.itemType) {
                    InspectionStatus.WARN.status -> R.drawable.icon_inspection_warn2
                    InspectionStatus.OK.status -> R.drawable.icon_inspection_ok2
                    InspectionStatus.NONE.status -> R.drawable.icon_inspection_none2
                    else -> R.drawable.icon_inspection_ok2
                }
        )

        val inspectionName = item.itemName

        // The status icon is hidden when the name is empty, so an unnamed row shows neither icon
        // nor text.
        itemView.findViewById<ImageView>(R.id.iv_status).visibility = if (inspectionName.isEmpty()) View.GONE else View.VISIBLE

        itemView.findViewById<TextView>(R.id.tv_inspection_name)
            .text = inspectionName
        // Only an explicitly empty picList clears the trailing image indicator and the click. A
        // null list takes the else branch, so the indicator and a listener are set, but the null
        // check inside makes the click do nothing.
        if (item.picList?.isEmpty() == true) {
            itemView.findViewById<TextView>(R.id.tv_inspection_name)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            itemView.findViewById<LinearLayout>(R.id.ll_inspection_item).setOnClickListener(null)
        } else {
            itemView.findViewById<TextView>(R.id.tv_inspection_name)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_img_default, 0)
            // The click opens the picture pager with a fixed title and this row's pictures. It
            // then registers a GoodsTracker observer that records a click event and posts a named
            // event over EventBus for each name it reports.
            itemView.findViewById<LinearLayout>(R.id.ll_inspection_item).setOnClickListener {
                if (item.picList != null) {
                    val intent = Intent(itemView.context, GoodsViewPagerActivity::class.java)
                    intent.putExtras(GoodsViewPagerActivity.setArguments("实物图片", item.picList!!))
                    itemView.context.startActivity(intent)
                    GoodsTracker.addObserver { view, name ->
                        SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), name)
                        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeChangePhotoTypeEmitter", "点击${name}"))
                    }
                }
            }
        }
    }

    private fun bindPropertyGroupHolder(itemView: View, item: InspectionReportGroup) {
        itemView.findViewById<TextView>(R.id.tv_group_name).text = item.groupName
    }

    // bind 更多类型item viewHolder
    abstract fun onBindViewHolders(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int)

    // 获取更多类型item viewHolder
    abstract fun onCreateViewHolders(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder

    /**
     * The holders carry no state; they exist only so RecyclerView has a holder per layout, and all
     * binding goes through itemView.
     */
    inner class ProductInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PropertyGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PropertyItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InspectResultHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InspectResultTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
