/*
 * Renders each InspectionProperty as a row with its name and a flowing set of tappable value tags,
 * each styled by that value's mStatus: selected, disable or anything else. A tap on a non-disabled
 * tag passes the row and the value to listener. The adapter does not change mStatus on a tap, so
 * the caller must update statuses and redraw, for example through refreshData. getSelectedIds and
 * getSelectedValues read the selected values back out, and reset returns every value to normal.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.model.recyclerapi.GoodsSkuTypeValue
import com.qualador.opt.net.model.recyclerapi.InspectionProperty
import com.qualador.opt.net.model.recyclerapi.InspectionPropertyStatus
import com.qualador.opt.net.model.recyclerapi.InspectionPropertyValues
import com.qualador.opt.optpublic.R
import com.nex3z.flowlayout.FlowLayout
import kotlinx.android.synthetic.main.recycler_item_inspection_property.view.*

class ProductPropertyAdapter(
    val datas: MutableList<InspectionProperty>,
    val listener: (InspectionProperty, InspectionPropertyValues) -> Unit
) : RecyclerView.Adapter<ProductPropertyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_inspection_property, parent, false)
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = datas[position]
        holder.itemView.tv_property_name.text = item.propertyName
        // A recycled holder still holds the tags from its previous row, so the flow layout is
        // emptied before new tags are added.
        holder.itemView.tag_layout.removeAllViews()
        val tagLayout: FlowLayout = holder.itemView.tag_layout
        item.inspectionPropertyValues?.forEach {
            val view = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.tag_item_selection, holder.itemView as ViewGroup, false)
            val tvView: TextView = view.findViewById(R.id.tv_name)
            val ivSelectedMark: ImageView = view.findViewById(R.id.iv_selected_mark)
            tvView.text = it.inspectionPropertyValueName
            when (it.mStatus) {
                InspectionPropertyStatus.selected -> {
                    tvView.setTextColor(Color.parseColor("#ff542a"))
                    tvView.setBackgroundResource(R.drawable.bg_tag_enable_selected)
                }
                InspectionPropertyStatus.disable -> {
                    tvView.setTextColor(Color.parseColor("#c8c8c8"))
                    tvView.setBackgroundResource(R.drawable.bg_tag_disable)
                }
                else -> {
                    tvView.setTextColor(Color.parseColor("#333333"))
                    tvView.setBackgroundResource(R.drawable.bg_tag_enable_normal)
                }
            }
            ivSelectedMark.visibility =
                if (it.mStatus == InspectionPropertyStatus.selected) View.VISIBLE else View.GONE
            // Disabled tags still get a click listener, but it ignores their taps.
            view.setOnClickListener { _ ->
                if (it.mStatus != InspectionPropertyStatus.disable) {
                    listener.invoke(item, it)
                }
            }
            tagLayout.addView(view)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Collects the ids of selected values across all rows, in row order; values whose id is null
    // are skipped, so the result can be shorter than the number of selected values.
    fun getSelectedIds(): List<Int> {
        val list = mutableListOf<Int>()
        datas.forEach { data->
            data.inspectionPropertyValues?.filter {
                it.mStatus == InspectionPropertyStatus.selected
            }?.map {
                it.inspectionPropertyValueId
            }?.forEach {
                it?.let { id->
                    list.add(id)
                }
            }
        }
        return list.toList()
    }

    // Unlike getSelectedIds, null ids are kept here, each paired with its row's filterType; two
    // selected values in one row give two entries sharing that filterType.
    fun getSelectedValues() : List<GoodsSkuTypeValue> {
        val list = mutableListOf<GoodsSkuTypeValue>()
        datas.forEach { data->
            data.inspectionPropertyValues?.filter {
                it.mStatus == InspectionPropertyStatus.selected
            }?.forEach {
                list.add(GoodsSkuTypeValue(data.filterType, it.inspectionPropertyValueId))
            }
        }
        return list
    }

    // The adapter keeps its own list instance and copies the new rows into it, so the argument
    // list itself is not retained.
    fun refreshData(datas: List<InspectionProperty>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    // Every status becomes normal, including disabled values, which therefore become tappable
    // again after a reset.
    fun reset() {
        datas.forEach {
            it.inspectionPropertyValues?.forEach { values ->
                values.mStatus = InspectionPropertyStatus.normal
            }
        }
        notifyDataSetChanged()
    }
}
