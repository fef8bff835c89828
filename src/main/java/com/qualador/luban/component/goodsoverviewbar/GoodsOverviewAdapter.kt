/*
 * Feeds a RecyclerView from a fixed list of IViewItem entries whose itemType selects a goods,
 * placeholder or header layout. Headers show the item's name, placeholders bind nothing, and goods
 * rows are styled from the GoodsItem's selection, type, tag fields and isJdx flag. Tapping an
 * unselected goods row moves the selection among isCurrent items, notifies the listener and
 * redraws the list. Selection state lives in the GoodsItem objects, so each bind reads it afresh.
 */
package com.qualador.luban.component.goodsoverviewbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.R
import com.qualador.luban.R.id as ViewIds

@Suppress("DuplicatedCode")
class GoodsOverviewAdapter(val context: Context, val data: List<IViewItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val GOODS_ITEM = 0 // 商品
        const val OTHER_START = 1 // 占位
        const val OTHER_HEADER = 2 // 头部
    }

    /**
     * Receives the tapped row view and its item; while it is null, taps still change selection and
     * refresh the list.
     */
    private var listener: ((View, GoodsOverviewBar.GoodsItem) -> Unit)? = null

    inner class OtherHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOtherHeader: TextView = itemView.findViewById(ViewIds.tv_other_header)
    }

    inner class GoodsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(ViewIds.tv_name)
        val tvPrice: TextView = itemView.findViewById(ViewIds.tv_price)
        val llGoodsItem: LinearLayout = itemView.findViewById(ViewIds.ll_goods_item)
        val jdxTag: ImageView = itemView.findViewById(ViewIds.tag_jdx)
        /**
         * Captured right after lookup, before any binding changes the image, so a reused row can
         * get the layout's own drawable back for types other than 2 and 3.
         */
        val defaultJdxTag = jdxTag.drawable
        val ivSelected: ImageView = itemView.findViewById(ViewIds.iv_selected)
        val tvTag: TextView = itemView.findViewById(ViewIds.tv_tag)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType comes from getItemViewType, so every item's itemType must be one of the
        // three companion constants or creation fails with an error.
        return when (viewType) {
            GOODS_ITEM -> {
                GoodsItemViewHolder(inflater.inflate(R.layout.widget_goods_overview_item, parent, false))
            }
            OTHER_START -> {
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.widget_goods_overview_other_start_v2, parent, false)) {}
            }
            OTHER_HEADER -> {
                OtherHeaderViewHolder(inflater.inflate(R.layout.widget_goods_overview_other_header, parent, false))
            }
            else -> error("不存在 ViewHolder")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].itemType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewItem: IViewItem = data[position]

        // Header binding does not return here; the next check stops it before the goods code, just
        // as it stops placeholder rows.
        if (viewItem.itemType == OTHER_HEADER) {
            val vh = viewHolder as OtherHeaderViewHolder
            val item = viewItem as GoodsOverviewBar.OtherHeaderItem
            vh.tvOtherHeader.text = item.itemName
        }

        if (viewItem.itemType != GOODS_ITEM) return
        // Both casts rely on GOODS_ITEM entries being GoodsItem instances; any other class with
        // that itemType throws ClassCastException.
        val holder = viewHolder as GoodsItemViewHolder
        val item = viewItem as GoodsOverviewBar.GoodsItem
        holder.tvName.text = item.name
        holder.tvPrice.text = item.price
        // Selected rows get the highlight text color, bold fonts and one shared background
        // whatever their type; unselected rows go back to normal fonts and take color and
        // background from type.
        if (item.isSelected()) {
            holder.ivSelected.visibility = View.VISIBLE
            holder.tvName.setTextColor(Color.parseColor("#FF542A"))
            holder.tvPrice.setTextColor(Color.parseColor("#FF542A"))
            holder.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.tvPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item_bg)
        } else {
            holder.ivSelected.visibility = View.GONE
            holder.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.tvPrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            // 未选中时按类型设置文字颜色和背景
            when (item.type) {
                1 -> {
                    holder.tvName.setTextColor(Color.parseColor("#333333"))
                    holder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    holder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item1)
                }
                2 -> {
                    holder.tvName.setTextColor(Color.parseColor("#333333"))
                    holder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    holder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item2)
                }
                3 -> {
                    holder.tvName.setTextColor(Color.parseColor("#333333"))
                    holder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    holder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item3)
                }
            }
        }

        // 重置标签
        when (item.type) {
            // Types 2 and 3 set their own image; other types get back the layout's image.
            2 -> holder.jdxTag.setImageResource(R.drawable.goods_overview_bar_tag_jdx)
            3 -> holder.jdxTag.setImageResource(R.drawable.goods_overview_bar_tag_third)
            else -> holder.jdxTag.setImageDrawable(holder.defaultJdxTag)
        }
        holder.jdxTag.visibility = if (item.isJdx) View.VISIBLE else View.GONE
        // A null or empty tagText hides the tag, since TextUtils.isEmpty treats both alike.
        holder.tvTag.visibility = if (TextUtils.isEmpty(item.tagText)) View.GONE else View.VISIBLE
        holder.tvTag.text = item.tagText
        // Only tagType 1 gets the first tag style; every other value, including 0, uses the second
        // one.
        if (item.tagType == 1) {
            holder.tvTag.setTextColor(Color.parseColor("#ffffffff"))
            holder.tvTag.setBackgroundResource(R.drawable.goods_overview_bar_item_tag1)
        } else {
            holder.tvTag.setTextColor(Color.parseColor("#ffff542a"))
            holder.tvTag.setBackgroundResource(R.drawable.goods_overview_bar_item_tag2)
        }

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, and the listener is not
            // called.
            if (item.isSelected()) return@setOnClickListener
            // Only isCurrent items take part in selection: all of them are cleared first, so just
            // this one ends up selected. A non-current item reaches the listener with no change to
            // selection.
            if (item.isCurrent) {
                data.filterIsInstance<GoodsOverviewBar.GoodsItem>().filter { it.isCurrent }
                    .forEach {
                        it.setSelect(false)
                    }
                item.setSelect(true)
            }
            listener?.invoke(it, item)
            // A full refresh is used because clearing the old selection can change rows anywhere
            // in the list, not only the tapped one.
            notifyDataSetChanged()
        }
    }

    fun setClickListener(listener: ((View, GoodsOverviewBar.GoodsItem) -> Unit)?) {
        this.listener = listener
    }

    interface IViewItem {
        val itemName: CharSequence?
        val itemType: Int
    }
}
