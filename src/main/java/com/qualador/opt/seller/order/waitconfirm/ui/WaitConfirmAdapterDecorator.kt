/*
 * Wraps a ProductListAdapter so a RecyclerView shows an optional 12dp spacer row, then the wrapped
 * items, then one footer row styled by footerStatus. With hasTopMargin every item position shifts
 * by one, and getItemViewType, onBindViewHolder and getItemCount must agree on that layout. Item
 * rows are created and bound by the wrapped adapter.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter

/**
 * 装饰器 对 Adapter 进行装饰
 * 可选顶部间隔，并在列表底部追加 footer
 */

class WaitConfirmAdapterDecorator(
        val adapter: ProductListAdapter,
        var footerStatus: FooterStatus = FooterStatus.EMPTY,
        val hasTopMargin: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view types must not equal any type the wrapped adapter returns, or its rows would
         * be built as spacer or footer.
         */
        private const val TYPE_TOP_DIVIDER = 9
        private const val TYPE_FOOTER = 10
    }

    inner class TopDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
    }

    /**
     * Example with hasTopMargin and 3 items: position 0 is the spacer, 1 to 3 map to items 0 to 2,
     * and 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasTopMargin && position == 0 -> TYPE_TOP_DIVIDER
            (hasTopMargin && position == adapter.itemCount + 1) || (!hasTopMargin && position == adapter.itemCount) -> TYPE_FOOTER
            else -> { if(hasTopMargin) adapter.getItemViewType(position - 1) else adapter.getItemViewType(position) }
        }
    }

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            hasTopMargin && position == 0 -> bindHeader(holder, position)
            (hasTopMargin && position == adapter.itemCount + 1) || (!hasTopMargin && position == adapter.itemCount) -> bindFooter(holder, position)
            else -> bindItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP_DIVIDER -> {

                TopDividerViewHolder(FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(12F).toInt())
                })
            }
            TYPE_FOOTER -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.public_include_list_footer_nomore, parent, false))
            else -> adapter.onCreateViewHolder(parent, viewType)
        }
    }

    private fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
    }

    private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on footer positions reporting TYPE_FOOTER, which makes
        // onCreateViewHolder build a FooterViewHolder.
        holder as FooterViewHolder
        holder.footer.apply {
            // footerStatus is read only on bind, so a new status shows after notifyDataChanged or
            // another rebind.
            changeStatus(footerStatus)
            setOnErrorClickListener {
            }
        }
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Subtracts the spacer row so the wrapped adapter sees its own positions.
        adapter.onBindViewHolder(holder, if(hasTopMargin) position - 1 else position)
    }

    override fun getItemCount(): Int {
        // Always adds one footer, plus one spacer when hasTopMargin is set; an empty wrapped list
        // still shows the footer.
        return adapter.itemCount + if(hasTopMargin) 2 else 1
    }
}
