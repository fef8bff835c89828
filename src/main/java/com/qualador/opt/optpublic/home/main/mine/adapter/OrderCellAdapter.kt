/*
 * Turns a list of OrderCellItem.Cell entries into order-count cells, each showing a number or an
 * icon, a title with an optional smaller grey subtitle, and an optional "new" badge. Binding works
 * out visibility and color from the cell's count and flags, and wires a click that first checks
 * login, then sends a tracking event, then opens the cell's link. A cell whose tip flag is set
 * shows a bubble tip once, after layout, then clears the flag on the item itself. The diff
 * callback treats cells with the same title plus subtitle as the same entry.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.data.OrderCellItem
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.pjt.bubbleview.tips.Builder
import kotlinx.android.synthetic.main.mine_item_order_cell.view.*

class OrderCellAdapter : ListAdapter<OrderCellItem.Cell, RecyclerView.ViewHolder>(COMPARATOR) {
    // Used to build the tracking event name only for cells without their own sensorName; when this
    // is null too, no event is sent.
    var sensorPrefix: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        val theSmallerNumTextColor = ContextCompat.getColor(holder.itemView.context, R.color.color_9b9b9b)
        with(holder.itemView) {
            // A null count renders as the text "null" here, but the branches below then overwrite
            // it with 0 or hide the view.
            tv_order_num.text = item.count.toString()
            // With no count, an icon replaces the number if one is set; with neither, the cell
            // shows 0. The number is made INVISIBLE rather than GONE, so it still takes up its
            // space.
            if (item.count == null) {
                if (item.icon == null) {
                    tv_order_num.visibility = View.VISIBLE
                    tv_order_num.text = 0.toString()
                    iv_order_icon.visibility = View.GONE
                } else {
                    tv_order_num.visibility = View.INVISIBLE
                    iv_order_icon.visibility = View.VISIBLE
                    iv_order_icon.setImageResource(item.icon!!)
                }
            } else {
                tv_order_num.visibility = View.VISIBLE
                iv_order_icon.visibility = View.GONE
            }
            // A null count counts as 0, so the highlight color is used only for a count of 1 or
            // more.
            if (item.highlightWhenPositive) {
                if ((item.count ?: 0) > 0) {
                    tv_order_num.setTextColor(Color.parseColor("#FF461E"))
                } else {
                    tv_order_num.setTextColor(Color.parseColor("#333333"))
                }
            } else {
                tv_order_num.setTextColor(Color.parseColor("#333333"))
            }
            // The badge needs both the flag and a positive count, so a cell flagged new with count
            // 0 or null shows no badge.
            iv_new.isVisible = item.showNewIcon && (item.count ?: 0) > 0
            tv_order_name.text = SpannableStringBuilder().apply {
                append(item.title)
                // The subtitle goes on a second line. Both spans start at the length after the
                // newline. For example, with title "Pay", the subtitle "3" is spanned over [4,5)
                // at 0.85 size in the grey color.
                if (!item.subTitle.isNullOrEmpty()) {
                    append("\n")
                    val smallSpan = RelativeSizeSpan(0.85f)
                    val smallPosition = length
                    val colorSpan = ForegroundColorSpan(theSmallerNumTextColor)
                    val colorPosition = length
                    append(item.subTitle)
                    setSpan(
                        colorSpan,
                        colorPosition,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        smallSpan,
                        smallPosition,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }.let { s -> SpannedString(s) }
            setOnClickListener {
                // When the login check returns true, the click ends here, with no tracking and no
                // link.
                if (interceptToLogin()) return@setOnClickListener
                // An explicit sensorName wins over the prefix scheme. Missing sensorParams are
                // sent as an empty array.
                if (item.sensorName != null) {
                    if (item.sensorParams != null) {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            it,
                            "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3",
                            item.sensorParams!!.toTypedArray(),
                            item.sensorName
                        )
                    } else {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            it,
                            "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3",
                            arrayOf(),
                            item.sensorName
                        )
                    }
                } else if (sensorPrefix != null) {
                    // A null subtitle is left out of the name. An empty subtitle gives the same
                    // name as none, for example "prefix_Orders".
                    if (item.subTitle == null) {
                        SensorSet.track(
                            it,
                            "${sensorPrefix}_${item.title}",
                            "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3"
                        )
                    } else {
                        SensorSet.track(
                            it,
                            "${sensorPrefix}_${item.title}${item.subTitle}",
                            "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3"
                        )
                    }
                }
                val link = item.link
                // When the link doesn't turn into a Uri, the click has no navigation effect.
                link.asUri()?.launch()
            }
            // Clearing showTipWhenDisplay on the item keeps a later rebind from showing the tip
            // again. doOnPreDraw waits until the anchor is laid out, so the popup can be placed
            // against it.
            if (item.showTipWhenDisplay && !item.tip.isNullOrEmpty()) {
                doOnPreDraw {
                    showPopup(context, tv_order_name, item.tip)
                    item.showTipWhenDisplay = false
                    item.onTipShowAction?.invoke()
                }
            }
        }
    }

    // Builds a tip bubble below anchorView that closes on an outside touch. Null text is shown as
    // an empty string.
    fun showPopup(context: Context, anchorView: View, contentText: String?) {
        val toolTipsManager = Builder()
        toolTipsManager.gravity = Gravity.BOTTOM
        toolTipsManager.outsideTouchable = true
        toolTipsManager.build().showTip(anchorView, contentText ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An anonymous holder is enough, since binding reaches the child views through synthetic
        // properties on itemView.
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mine_item_order_cell, parent, false)
        ) {}
    }

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<OrderCellItem.Cell> =
            object : DiffUtil.ItemCallback<OrderCellItem.Cell>() {
                override fun areItemsTheSame(
                    oldItem: OrderCellItem.Cell,
                    newItem: OrderCellItem.Cell
                ): Boolean {
                    // String concatenation turns a null subtitle into the text "null", so title
                    // "A" with no subtitle keys as "Anull".
                    return (oldItem.title + oldItem.subTitle) == (newItem.title + newItem.subTitle)
                }

                override fun areContentsTheSame(
                    oldItem: OrderCellItem.Cell,
                    newItem: OrderCellItem.Cell
                ): Boolean {
                    // Relies on the Cell's equals. A changed count or flag therefore rebinds the
                    // same entry instead of moving it.
                    return oldItem == newItem
                }
            }
    }
}
