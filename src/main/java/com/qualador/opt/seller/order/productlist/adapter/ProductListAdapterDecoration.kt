/*
 * Wraps ProductListAdapter in an outer RecyclerView adapter that adds an optional header row and a
 * footer row that is always present. Positions shift by one when the header is shown, and every
 * view type other than header and footer is delegated to the wrapped adapter, so that adapter's
 * view types must avoid 1 and 2. The header appears only while productCount is above zero. Callers
 * set productCount and footerStatus and then call notifyDataChanged so that both adapters refresh.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.seller.R

import timber.log.Timber

class ProductListAdapterDecoration(
    val adapter: ProductListAdapter,
    var productCount: Int = 0,
    var footerStatus: FooterStatus = FooterStatus.EMPTY
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val ITEM_VIEW_TYPE_HEADER = 1

        private const val ITEM_VIEW_TYPE_FOOTER = 2
    }


    /**
     * Example with a header and 3 inner items: position 0 is the header, 1 to 3 map to inner 0 to
     * 2, and 4 is the footer; without a header, 0 to 2 are inner and 3 is the footer.
     */
    override fun getItemViewType(position: Int) = when {
        hasHeader() -> {
            when {
                position == 0 -> ITEM_VIEW_TYPE_HEADER
                position <= adapter.itemCount -> adapter.getItemViewType(position - 1)
                else -> ITEM_VIEW_TYPE_FOOTER
            }
        }
        else -> when {
            position < adapter.itemCount -> adapter.getItemViewType(position)
            else -> ITEM_VIEW_TYPE_FOOTER
        }
    }

    override fun getItemCount(): Int {
        // Inner count plus an optional header plus one footer, so an empty inner list still yields
        // a single footer row.
        val count = adapter.itemCount + (if (hasHeader()) 1 else 0) + 1
        Timber.d("$count")
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.seller_include_product_list_header, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            ITEM_VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.public_include_list_footer_nomore, parent, false)
                viewHolder = FooterViewHolder(view)
            }
            else -> {
                // Only inner view types reach this branch; the holder is later bound by the inner
                // adapter using the shifted position.
                viewHolder = adapter.onCreateViewHolder(parent, viewType)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            hasHeader() -> {
                when {
                    position == 0 -> bindHeader(holder, position)
                    position <= adapter.itemCount -> adapter.onBindViewHolder(holder, position - 1)
                    else -> bindFooter(holder, position)
                }
            }
            else -> {
                when {
                    position < adapter.itemCount -> adapter.onBindViewHolder(holder, position)
                    else -> bindFooter(holder, position)
                }
            }
        }
    }

    /**
     * Refreshes the inner adapter and this wrapper together; call it after changing productCount
     * or footerStatus, because hasHeader and bindFooter read those fields at bind time.
     */
    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
        notifyDataSetChanged()
    }

    private fun bindHeader(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only position 0 with a header reaches here, and that view type
        // was created as HeaderViewHolder.
        val holder = viewHolder as HeaderViewHolder
        holder.tv.text = "共$productCount" + "件物品"

    }

    private fun bindFooter(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FooterViewHolder
        holder.footer.changeStatus(footerStatus)
        holder.footer.setOnErrorClickListener {

        }

    }

    /**
     * Reads productCount, not the inner adapter's itemCount, so the header follows this field
     * alone, and the two can disagree.
     */
    private fun hasHeader() = productCount > 0

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv: TextView = itemView.findViewById(R.id.tv_total_count)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
    }

}
