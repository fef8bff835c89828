/*
 * Base RecyclerView adapter for order-selection lists: one row per entry in datas plus, when the
 * list is non-empty, one trailing footer row drawn from footerStatus. getItemViewType marks the
 * footer position, onCreateViewHolder turns that type into a FooterViewHolder or a subclass
 * holder, and onBindViewHolder binds an item or the footer. resetData, appendData and clearData
 * change datas and refresh every row, while changeFooterStatus redraws only the footer.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.widget.FooterStatus

abstract class BaseOrderSelectAdapter<T : Any, VH : BaseOrderSelectViewHolder<T>>(
    var datas: MutableList<T> = ArrayList(),
    var footerStatus: FooterStatus = FooterStatus.LOADING
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var footerErrorClickListener: (() -> Unit)? = null
    var onItemClickListener: ((data: T, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 is the only item type getItemViewType returns; every other type gets a footer
            // holder.
            1 -> onCreateOrderSelectViewHolder(parent, viewType)
            else -> FooterViewHolder(parent)
        }
    }

    /**
     * 正常Item的holder创建
     */
    abstract fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions below datas.size are items; the single position equal to datas.size is the
        // footer.
        if (position < datas.size) {
            val data = datas[position]
            (holder as VH).bindData(data)
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener { onItemClickListener?.invoke(data, position) }
            }
        } else {
            val footerHolder = holder as FooterViewHolder
            footerHolder.changeStatus(footerStatus)
            footerHolder.onFooterErrorClickListener = this.footerErrorClickListener
        }
    }

    fun resetData(datas: List<T>) {
        this.datas = datas.toMutableList()
        notifyDataSetChanged()
    }

    fun appendData(datas: List<T>) {
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    fun clearData() {
        this.datas.clear()
        notifyDataSetChanged()
    }

    fun changeFooterStatus(footerStatus: FooterStatus) {
        this.footerStatus = footerStatus
        if (this.datas.isNotEmpty()) {
            // The footer sits at index datas.size; with no data there is no footer row to refresh.
            notifyItemChanged(this.datas.size)
        }
    }

    /**
     * Example: 3 entries give 4 rows, with index 3 as the footer; an empty list gives 0 rows,
     * which hides the footer.
     */
    override fun getItemCount() = when {
        datas.isEmpty() -> 0
        else -> datas.size + 1
    }

    val itemSize: Int
        get() = datas.size

    // 最后一位为footer
    override fun getItemViewType(position: Int) = when {
        position == datas.size -> -10086
        else -> 1
    }

    fun isLoadingComplete() = footerStatus == FooterStatus.COMPLETE

}
