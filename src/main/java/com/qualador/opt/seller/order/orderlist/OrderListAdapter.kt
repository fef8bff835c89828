/*
 * Shows a list of OrderStatistics in a RecyclerView, inflating item_order_list_v2 for each row and
 * binding it through the OrderListItem view. ListAdapter diffs each submitted list with
 * COMPARATOR, which matches rows by supplyOrderNo, and every matched row is rebound. Button clicks
 * in a row go to two optional callbacks set by the host: one for delivery, and one carrying a
 * click type, the order and its position.
 */
package com.qualador.opt.seller.order.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderlist.ui.OrderListItem
import com.qualador.opt.seller.order.orderlist.ui.OrderListItemClickType
import kotlinx.android.synthetic.main.item_order_list_v2.view.*

class OrderListAdapter : ListAdapter<OrderStatistics, OrderListAdapter.ProductItemHolder>(COMPARATOR) {
    // Receives the clicked button, which exception action was chosen, the row's order and the
    // position captured when the row was bound; while this is null those clicks do nothing.
    var onOrderListItemClickCallback: ((View, OrderListItemClickType, OrderStatistics, Int) -> Unit)? = null
    var onDeliveryCallBack: ((OrderStatistics) -> Unit)? = null

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<OrderStatistics>() {
            override fun areItemsTheSame(oldItem: OrderStatistics, newItem: OrderStatistics): Boolean =
                oldItem.supplyOrderNo == newItem.supplyOrderNo

            // Always rebind so that the item view reflects the latest order state
            override fun areContentsTheSame(oldItem: OrderStatistics, newItem: OrderStatistics): Boolean {
                // Because this is always false, resubmitting an identical list of 3 orders still
                // reports 3 changes, so all 3 rows are rebound.
                return false
            }
        }
    }

    inner class ProductItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
        val order = getItem(position)
        holder.itemView.run {
            bindOrderItemHolder(holder, order, this, position)
        }

    }

    // The inflated root view must be an OrderListItem, or the cast throws ClassCastException.
    // Listeners are set again on every bind, so a recycled view acts on its current order.
    private fun bindOrderItemHolder(
        holder: ProductItemHolder,
        item: OrderStatistics,
        it: View,
        position: Int
    ) {

        (it as OrderListItem).apply {

            onBindOrderItemModel(item)
            btn_go_to_delivery.setOnClickListener {
                //Sensors
                this.btn_go_to_delivery.run {
                    // Tracking runs before the delivery callback, and it runs even when no
                    // callback is set.
                    SensorSet.trackToDelivery(this)
                }
                onDeliveryCallBack?.invoke(item)

            }
            // Inside this listener, `it` is the clicked button, not the item view.
            btn_receive_message_confirm.setOnClickListener {
                onOrderListItemClickCallback?.invoke(
                    it,
                    OrderListItemClickType.RECEIVE_EXCEPTION_CONFIRM,
                    item,
                    position
                )
            }

            btn_receive_message_customer_service.setOnClickListener {
                onOrderListItemClickCallback?.invoke(
                    it,
                    OrderListItemClickType.RECEIVE_EXCEPTION_CUSTOMER_SERVICE,
                    item,
                    position
                )

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_list_v2, parent, false)
        return ProductItemHolder(itemView)

    }

}
