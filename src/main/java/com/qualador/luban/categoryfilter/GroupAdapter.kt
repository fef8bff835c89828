/*
 * Feeds ITabData entries into GroupViewHolder rows and marks the row at selectIndex as checked.
 * setData replaces both the list and the selection, then redraws every row; a null list is ignored
 * and leaves both unchanged. The click listener is read at bind time, so a listener set after rows
 * are bound only reaches them when they are bound again.
 */
package com.qualador.luban.categoryfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class GroupAdapter :
    RecyclerView.Adapter<GroupViewHolder>() {
    private var data:List<ITabData> = mutableListOf()
    /**
     * -1 matches no adapter position, so no row is checked.
     */
    private var selectIndex =-1
    fun setData(data: List<ITabData>?,selectIndex:Int = -1) {
        if (data != null) {
            this.data = data
            this.selectIndex = selectIndex
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(data[position],selectIndex,mOnItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.category_filter_group_item, null)
        )
    }

    override fun getItemCount(): Int = data.size

    private var mOnItemClickListener: ((view: View, position: Int, data: ITabData) -> Unit)? =
        null

    fun setOnItemClickListener(onItemClick: ((view: View, position: Int, data: ITabData) -> Unit)?
    ) {
        mOnItemClickListener = onItemClick
    }
}
