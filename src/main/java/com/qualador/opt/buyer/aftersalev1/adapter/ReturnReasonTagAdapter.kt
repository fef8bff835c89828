/*
 * Lays out return statuses as tag cells sized from the screen width, marking the cell whose id
 * equals selectedCode. updateStatusDatas can put a "全部" entry with a null id in front. Because
 * selectedCode also starts null, that entry shows as selected until another cell is tapped. A tap
 * stores the tapped id, rebinds all cells and passes the status to onStatusClickCallback.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.pjt.bubbleview.dp2px

/**
 * 各个状态类型的列表
 */
class ReturnReasonTagAdapter(var datas: List<ReturnStatus>, val haveUseAll: Boolean = true) :
    RecyclerView.Adapter<ReturnReasonTagAdapter.StatusViewHolder>() {

    /**
     * Only a real change rebinds the list, so setting the same code again does nothing.
     */
    var selectedCode: Int? = null
        set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()
            }
        }

    var onStatusClickCallback: ((ReturnStatus) -> Unit)? = null

    inner class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Width comes from the screen, not the parent. More than three items fit four to a screen, and
     * otherwise the items share it. If dp2px(12) is 36 and dp2px(8) is 24 on a 1080px screen, five
     * items give (1080-72-72)/4 = 234px, two give (1080-72-24)/2 = 492px, and one or zero give
     * 1008px.
     */
    private fun resetItem(holder: StatusViewHolder) {
        //特殊处理
        val margin = dp2px(12)
        val dividerWidth = dp2px(8)
        val dividerCount = 3
        val lp = holder.itemView.layoutParams

        if (datas.size > dividerCount) {
            val width = (ScreenUtils.getScreenWidth() - margin * 2 - dividerWidth * 3) / 4
            lp.width = width
        } else {
            val width =
                (ScreenUtils.getScreenWidth() - margin * 2 - dividerWidth * (if (datas.size > 1) datas.size - 1 else 0)) / (if (datas.size > 1) datas.size else 1)
            lp.width = width
        }

        holder.itemView.layoutParams = lp
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        resetItem(holder)

        val item = datas[position]
        val tvSortName = holder.itemView.findViewById<TextView>(R.id.tv_sort_name)
        tvSortName.text = item.name

        tvSortName.setTextColor(Color.parseColor(if (selectedCode == item.id) "#FF542A" else "#333333"))
        tvSortName.typeface = if (selectedCode == item.id) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvSortName.setBackgroundResource(if (selectedCode == item.id) R.drawable.bg_common_tag_sort_item_selected else R.drawable.bg_common_tag_sort_item)

        holder.itemView.setOnClickListener {
            // This is also true whenever selectedCode is null, so tapping the null-id entry in
            // that state still rebinds and fires the callback.
            if (selectedCode == null || selectedCode != datas[position].id) {
                selectedCode = datas[position].id
                notifyDataSetChanged()
                onStatusClickCallback?.invoke(datas[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_tag_sort_item_layout, parent, false)
        return StatusViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return datas.size
    }
    /**
     * 直接刷新加了全部条件的 dataSource
     *
     * @param datas
     */
    fun refreshData(datas: List<ReturnStatus>) {
        // Selection is kept as it is, so a code missing from the new list leaves no cell marked.
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * 更新状态数据
     * @param datas List<ReturnStatus>
     */
    fun updateStatusDatas(datas: List<ReturnStatus>) {
        val newDatas = arrayListOf<ReturnStatus>()
        //判断是否包含全部，自己构造
        val ALL = ReturnStatus(STATUS_ALL_ID, "全部", true)
        // contains relies on ReturnStatus equality, and the entry is added only when haveUseAll is
        // set.
        if (!datas.contains(ALL) && haveUseAll) {
            newDatas.add(ALL)
        }
        newDatas.addAll(datas)

        refreshData(newDatas)
    }

    companion object {
        /**
         * The null id is the same value selectedCode starts with, which is why the added entry
         * begins selected.
         */
        private val STATUS_ALL_ID: Int? = null
    }
}
