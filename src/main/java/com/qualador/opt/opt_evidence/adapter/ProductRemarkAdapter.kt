/*
 * Shows one row per product group: the first remark's number, a tagged bold title and sku name,
 * plus every scan stamp in the group joined into a time-point line. Those stamps decide whether
 * quick record is still allowed, and both buttons hand the group's first remark back to the
 * caller. The list is replaced through setData or grown at the top through appendData, each
 * redrawing every row.
 */
package com.qualador.opt.opt_evidence.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.widget.span.TagSpan
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.skuTag
import com.qualador.luban.widget.span.sp2px
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.opt_evidence.R

/**
 * 拍视频收货说明商品的时间点
 */
class ProductRemarkAdapter(
    var datas: MutableList<ProductRemarkUIData>,
    val bizType: VideoBizType,
    val onQuickRecordClick: ((productInfo: ProductRemarkInfo) -> Unit)? = null,
    val onViewReportClick: (productInfo: ProductRemarkInfo) -> Unit
) : RecyclerView.Adapter<ProductRemarkAdapter.ViewHolder>() {

    /**
     * Returns the live list, not a copy; changes made through it are not shown until the adapter
     * is notified.
     */
    fun getDataList(): MutableList<ProductRemarkUIData> {
        return datas
    }

    fun appendData(info: ProductRemarkUIData) {
        // New groups go to the top, at index 0, and the whole list is redrawn.
        datas.add(0, info)
        notifyDataSetChanged()
    }

    fun setData(datas: MutableList<ProductRemarkUIData>) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.datas = datas.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productRemarkInfoList = datas[position].remarkInfo
        // Only the first remark fills the row's text and callbacks; a group with an empty
        // remarkInfo list throws here.
        val item = productRemarkInfoList[0]

        val squareBox = holder.itemView.findViewById<FrameLayout>(R.id.box_quick_record)
        // The quick-record area is shown only for the BUYER_EXPRESS business type.
        squareBox.visibility = if (bizType == VideoBizType.BUYER_EXPRESS) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val productNoTv = holder.itemView.findViewById<TextView>(R.id.tv_product_no)
        productNoTv.text = "编号 " + item.productNo

        val productNameTv = holder.itemView.findViewById<TextView>(R.id.tv_product_name)
        val builder = SpannableStringBuilder()
        // A non-empty qualityName gets the tag span below; otherwise levelName, if present, is
        // added through skuTag.
        if (item.qualityName.isNullOrEmpty()) {
            if (item.levelName != null) {
                builder.skuTag(13f.dp2px()) {
                    append(item.levelName)
                }
            }
        } else {
            val span = TagSpan(
                Color.parseColor("#FFECED"),
                4f.dp2px(),
                2f.dp2px(),
                sp2px(12f),
                Color.parseColor("#ED464C")
            ).apply {
                yPadding = 1f.dp2px()
                marginRight = 6f.dp2px()
            }
            var start = builder.length
            builder.append(item.qualityName)
            var end = builder.length
            builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        item.productName?.let {
            val startSecond = builder.length
            // append returns the builder, so its length after appending is the span end, and only
            // the product name is bold.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                startSecond,
                builder.append(it).length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        productNameTv.text = SpannedString(builder)

        val skuNameTv = holder.itemView.findViewById<TextView>(R.id.tv_sku_name)
        skuNameTv.text = item.skuName

        val skuVisibility = holder.itemView.findViewById<TextView>(R.id.tv_sku_name)
        // Only a null skuName hides the line; an empty string keeps it visible.
        skuVisibility.visibility = if (null == item.skuName) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //获取扫码凭证
        var stampStr = ""
        // Collects the scan stamps of every remark in the group, skipping null or empty ones.
        datas[position].remarkInfo.forEach {
            if (it.scanStamp.isNullOrEmpty())
                return@forEach
            stampStr += it.scanStamp + "、"
        }
        // Drops the single trailing separator: stamps A, null and B give A、B.
        if (stampStr.isNotEmpty()) stampStr = stampStr.substring(0, stampStr.length - 1)

        val timePointTv = holder.itemView.findViewById<TextView>(R.id.tv_time_point)
        timePointTv.visibility = if (stampStr.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.tv_time_point).text = "视频时间点：$stampStr"

        // Once any remark in the group has a stamp, quick record is disabled and its label
        // switches to the recorded text.
        holder.itemView.findViewById<LuBanButton>(R.id.btn_quick_record).isEnabled =
            stampStr.isEmpty()
        holder.itemView.findViewById<LuBanButton>(R.id.btn_quick_record).text =
            if (stampStr.isEmpty()) "快速记录" else "已记录"

        // Listeners are set again on each bind, so a recycled view calls back with the item it now
        // shows.
        holder.itemView.findViewById<LuBanButton>(R.id.btn_quick_record).setOnClickListener {
            onQuickRecordClick?.invoke(item)
        }
        holder.itemView.findViewById<LuBanButton>(R.id.btn_view_report).setOnClickListener {
            onViewReportClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_product_remark, parent, false)
        )
    }

    override fun getItemCount(): Int = datas.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
