/*
 * Backs a paged RecyclerView of ticket rows followed by one footer row that shows the loading
 * state. Callers feed pages through appendData or resetData and update the footer through
 * changeFooterStatus. The row layout is chosen by type and, for return and evidence lists, also by
 * evidenceType.
 */
package com.qualador.opt.udesk.ticketselect

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder
import com.qualador.opt.udesk.ticketselect.vh.DmViewHolder
import com.qualador.opt.udesk.ticketselect.vh.TicketProductViewHolder
import com.qualador.opt.udesk.ticketselect.vh.UrgeReceiveViewHolder

class TicketSelectAdapter(
    val type: RNTicketTypeParam,
    val evidenceType: EvidenceProductType? = null,
    var datas: MutableList<TicketUIItem> = mutableListOf(),
    var footerStatus: FooterStatus = FooterStatus.LOADING
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var footerErrorClickListener: (() -> Unit)? = null
    var onItemClickListener: ((TicketUIItem, Int) -> Unit)? = null
    /**
     * View type 1 is a data row. Any other value, which here is the footer type from
     * getItemViewType, becomes a FooterViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        when (type) {
            RNTicketTypeParam.URGE_DAIPAI_QUALITY_CHECK -> DpUrgeQualityCheckViewHolder(this, parent)
            // Only helpsell items use DmViewHolder. A null or any other evidenceType falls back to
            // the product layout.
            RNTicketTypeParam.URGE_DAIPAI_RETURN, RNTicketTypeParam.EVIDENCE -> if (evidenceType == EvidenceProductType.helpsell) {
                DmViewHolder(parent)
            } else {
                TicketProductViewHolder(parent)
            }
            RNTicketTypeParam.LOGISTICS_ABNORMAL, RNTicketTypeParam.FORWARD -> TicketProductViewHolder(parent)
            RNTicketTypeParam.URGE_DAIPAI_RECEIVE -> UrgeReceiveViewHolder(
                parent
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    } else {
        FooterViewHolder(
            parent
        )
    }

    /**
     * Positions below datas.size are data rows, and datas.size itself is the footer. With three
     * items, positions 0 to 2 bind data and position 3 binds the footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < datas.size) {
            val ticketUIItem = datas[position]
            (holder as BaseOrderSelectViewHolder<TicketUIItem>).bindData(ticketUIItem)
            // The click handler is attached only if a listener is set at bind time. It reports the
            // position captured when the row was bound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(
                        ticketUIItem,
                        position
                    )
                }
            }
        } else (holder as FooterViewHolder).apply {
            changeStatus(footerStatus)
            onFooterErrorClickListener = footerErrorClickListener
        }
    }

    // The position right after the last data item is the footer
    override fun getItemViewType(position: Int) = if (position == datas.size) {
        -10086
    } else {
        1
    }

    // One extra row for the footer, none at all while the list is empty
    override fun getItemCount() = if (datas.isEmpty()) {
        0
    } else {
        datas.size + 1
    }

    /**
     * Earlier pages are kept and the whole list is redrawn.
     */
    fun appendData(datas: List<TicketUIItem>) {
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    fun resetData(datas: List<TicketUIItem>) {
        this.datas = datas.toMutableList()
        notifyDataSetChanged()
    }
    fun getItemSize() = datas.size
    fun isLoadingComplete() = footerStatus == FooterStatus.COMPLETE
    /**
     * The footer sits at index datas.size but exists only while the list is non-empty, so nothing
     * is notified otherwise.
     */
    fun changeFooterStatus(footerStatus: FooterStatus) {
        this.footerStatus = footerStatus
        if (datas.isNotEmpty()) {
            notifyItemChanged(datas.size)
        }
    }
}
