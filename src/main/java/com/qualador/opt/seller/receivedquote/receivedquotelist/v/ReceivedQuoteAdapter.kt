/*
 * Binds received-quote rows of a single status into a RecyclerView. The status id is fixed at
 * construction and returned as the view type for every row, so onCreateViewHolder inflates one
 * layout for the whole list. onBindViewHolder fills the header fields that all layouts share and
 * then the fields for that status. Row taps and confirm taps pass data out through two nullable
 * callbacks, which the owner assigns and which are read only when a tap happens.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.v

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatToHMCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.seller.R
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.AcceptedItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.ExpiredItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.ProcessedItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteItem
import com.qualador.pjt.resource.extension.formatIntegerMoney

/**
 * Precondition: every element of data must be the QuoteItem subclass that matches statusId
 * (PROCESSED is ProcessedItem, ACCEPTED is AcceptedItem, EXPIRED is ExpiredItem). onBindViewHolder
 * casts each item by view type, so a mismatch throws ClassCastException.
 */
class ReceivedQuoteAdapter(
    private val data: List<QuoteItem>,
    private val statusId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the bound item when its confirm button is tapped; while null, the tap does nothing.
     */
    var confirmPriceHandler: ((item: ProcessedItem) -> Unit)? = null
    /**
     * Receives a row's productNo when the row itself is tapped; while null, taps are ignored.
     */
    var routeHandler: ((productNo: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Views are looked up through itemView on every bind. Listeners and visibility are set again
     * each time because a holder is reused for other positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = data[position]
        itemView.findViewById<TextView>(R.id.tv_product_no)
            .text =
            itemView.context.getString(R.string.p_received_quote_product_no, item.productNo)
        itemView.findViewById<TextView>(R.id.tv_status).text = item.statusName
        itemView.findViewById<TextView>(R.id.tv_product_name).setSkuLevelAndProduct(
            item.levelName, item.productName, maxLines = 1
        )
        itemView.findViewById<TextView>(R.id.tv_sku_name).text = item.skuName
        when (getItemViewType(position)) {
            StatusEnum.PROCESSED.id -> {
                item as ProcessedItem
                itemView.findViewById<TextView>(R.id.tv_status)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.colour_secondary_2))
                itemView.findViewById<TextView>(R.id.tv_start_price).text =
                    itemView.context.getString(
                        R.string.p_received_quote_prices,
                        item.startPrice.formatIntegerMoney()
                    )
                itemView.findViewById<TextView>(R.id.tv_highest_price).text =
                    itemView.context.getString(
                        R.string.p_received_quote_prices,
                        item.highestPrice.formatIntegerMoney()
                    )
                // Both branches set the tip's visibility and the label text, because a recycled
                // view may still show the other state.
                if (item.tip) {
                    itemView.findViewById<TextView>(R.id.tv_highest_tip).visible()
                    itemView.findViewById<TextView>(R.id.tv_highest_tip).text =
                        itemView.context.getString(
                            R.string.p_received_quote_highest_price_tip,
                            item.historyHighestPrice.formatIntegerMoney()
                        )
                    itemView.findViewById<TextView>(R.id.tv_highest_text).text =
                        itemView.context.getString(R.string.p_received_quote_current_remaining_highest_price)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_highest_tip).gone()
                    itemView.findViewById<TextView>(R.id.tv_highest_text).text =
                        itemView.context.getString(R.string.p_received_quote_current_highest_price)
                }
                // remainingTime is used as an absolute epoch-millisecond deadline. With
                // remainingTime = now + 5,400,000, the interval is 5,400,000 ms, which is 1 h 30
                // min. The value is computed only at bind time, so the text stays fixed until the
                // row is bound again. It goes negative once the deadline has passed.
                val timeInterval =
                    item.remainingTime - System.currentTimeMillis()
                // The two literal arguments are the hour and minute unit labels for the formatted
                // countdown.
                itemView.findViewById<TextView>(R.id.tv_time).text =
                    itemView.context.getString(
                        R.string.p_received_quote_remaining_confirmation_time,
                        timeInterval.formatToHMCountDownTime("小时", "分")
                    )
                // The lambda captures the item from this bind, so a recycled holder confirms the
                // item it currently shows.
                itemView.findViewById<TextView>(R.id.tv_confirm)
                    .setOnClickListener {
                        confirmPriceHandler?.invoke(item)
                    }
            }
            StatusEnum.ACCEPTED.id -> {
                item as AcceptedItem
                itemView.findViewById<TextView>(R.id.tv_status)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.colour_secondary_2))
                itemView.findViewById<TextView>(R.id.tv_clinch_price).text =
                    itemView.context.getString(
                        R.string.p_received_quote_prices,
                        item.clinchPrice.formatIntegerMoney()
                    )
            }
            StatusEnum.EXPIRED.id -> {
                item as ExpiredItem
                itemView.findViewById<TextView>(R.id.tv_status)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.colour_secondary_3))
                // A blank reason, whether empty or whitespace only, hides the line. Both outcomes
                // set visibility explicitly because views are recycled.
                if (item.failReason.isNotBlank()) {
                    itemView.findViewById<TextView>(R.id.tv_expired_fail_reason).visible()
                    itemView.findViewById<TextView>(R.id.tv_expired_fail_reason).text =
                        itemView.context.getString(R.string.p_received_quote_fail_reason, item.failReason)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_expired_fail_reason).gone()
                }
                itemView.findViewById<TextView>(R.id.tv_failure_price).text =
                    itemView.context.getString(
                        R.string.p_received_quote_prices,
                        item.failurePrice.formatIntegerMoney()
                    )
            }
        }
        // This is set for every view type and sends the productNo of the item captured at this
        // bind.
        itemView.setOnClickListener {
            routeHandler?.invoke(item.productNo)
        }
    }

    /**
     * Any statusId other than the three known ids gets an EmptyHolder that wraps a plain View with
     * no child views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            StatusEnum.PROCESSED.id ->
                ProcessedHolder(
                    inflater.inflate(
                        R.layout.p_received_quote_layout_received_quote_processed_item,
                        parent,
                        false
                    )
                )
            StatusEnum.ACCEPTED.id ->
                AcceptedHolder(
                    inflater.inflate(
                        R.layout.p_received_quote_layout_received_quote_accepted_item,
                        parent,
                        false
                    )
                )
            StatusEnum.EXPIRED.id ->
                ExpiredHolder(
                    inflater.inflate(
                        R.layout.p_received_quote_layout_received_quote_expired_item,
                        parent,
                        false
                    )
                )
            else -> EmptyHolder(View(parent.context))
        }
    }

    /**
     * Every position returns the same type because one adapter shows one status, so the list never
     * mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return statusId
    }

    /**
     * The holders keep no view references; all lookups happen in onBindViewHolder.
     */
    inner class ProcessedHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class AcceptedHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class ExpiredHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class EmptyHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
