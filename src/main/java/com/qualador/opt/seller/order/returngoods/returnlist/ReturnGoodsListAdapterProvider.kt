/*
 * Builds the RecyclerView adapter for the return-goods list and binds each row of it.
 * provideAdapter configures a BaseAdapterWrapper with the row layout, optional load-more, an empty
 * view and header views. Its holder sends every bind to convertView. convertView sets the card's
 * top margin and passes row clicks to OptReturnGoodsBindStatus, whose callbacks reach the caller
 * through notifyItem and the two listener interfaces.
 */
package com.qualador.opt.seller.order.returngoods.returnlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.widget.MyLoadMoreView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.returngoods.returnlist.adapter.OptReturnGoodsBindStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object ReturnGoodsListAdapterProvider {

    /**
     * Binds one row. position is the adapter position read at bind time, and the remind-toggle
     * callback captures it, so a later notifyItem refers to where the row was when it was bound.
     */
    private fun convertView(
        helper: BaseViewHolder,
        returnItem: ReturnListItemModel,
        recyclerViewItemAddTopMargin: Boolean = false,
        cancelReturnListener: CancelReturnListener? = null,
        position: Int,
        dataSize: Int,
        notifyItem: (position: Int) -> Unit,
        showReturnFeePopupListener: ShowReturnFeePopupListener? = null
    ) {
        val itemView = helper.itemView
        itemView.findViewById<CardView>(R.id.cardView).apply {
            val lp = layoutParams as RecyclerView.LayoutParams
            // Example: with the flag set, the row at position 1 gets 0dp and the row at position 2
            // gets 12dp converted to pixels. With the flag off, every row gets 0.
            lp.topMargin =
                ScreenUtils.dip2px(if (recyclerViewItemAddTopMargin && position != 1) 12F else 0F)
            layoutParams = lp
        }
        // The first callback flips disableRemindClick on the model itself and asks the caller to
        // refresh that position, so the new state only shows after a rebind. The other two
        // callbacks forward to the optional listeners and do nothing when those are null.
        OptReturnGoodsBindStatus({
            returnItem.disableRemindClick = !returnItem.disableRemindClick
            notifyItem.invoke(position)
        }, { returnModel ->
            cancelReturnListener?.cancelReturn(returnModel)
        }, { returnModel, location ->
            showReturnFeePopupListener?.returnFeeClick(returnModel, location)
        }).onViewBind(returnItem, itemView) {
            // A row with an empty product serial number opens nothing. Any other row starts
            // ProductDetailActivity marked as coming from the return list rather than from a QR
            // code.
            if (returnItem.productSerialNo.isEmpty()) return@onViewBind
            val context = itemView.context
            context.startActivity(Intent(
                itemView.context,
                ProductDetailActivity::class.java
            ).apply {
                putExtras(
                    ProductDetailActivity.setArguments(
                        returnItem.productSerialNo,
                        isFromQrCode = false,
                        isFromReturnList = true
                    )
                )
            })
        }
    }

    /**
     * Returns the built adapter already wired to recyclerView. Load-more is configured only when
     * loadMoreListener is non-null, and a null headViews means no headers.
     */
    fun provideAdapter(
        context: Context,
        recyclerView: RecyclerView,
        loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener?,
        emptyMsg: String,
        headViews: List<View>? = null,
        showTopMargin: Boolean = true,
        cancelReturnListener: CancelReturnListener? = null,
        notifyItem: (position: Int) -> Unit,
        showReturnFeePopupListener: ShowReturnFeePopupListener? = null
    ): BaseAdapterWrapper.BaseRecyclerAdapter<ReturnListItemModel, BaseViewHolder> {

        val iAdapterHolder = object :
            BaseAdapterWrapper.IAdapterHolder<ReturnListItemModel, BaseViewHolder> {
            override fun convert(
                viewHolder: BaseViewHolder,
                item: ReturnListItemModel,
                adapter: BaseQuickAdapter<ReturnListItemModel, BaseViewHolder>
            ) {
                // Each bind passes the holder's current adapterPosition, so margins and the toggle
                // target follow the row's place in the adapter.
                convertView(
                    viewHolder,
                    item,
                    showTopMargin,
                    cancelReturnListener,
                    viewHolder.adapterPosition,
                    adapter.data.size,
                    notifyItem,
                    showReturnFeePopupListener
                )
            }
        }

        val wrapper = BaseAdapterWrapper(iAdapterHolder)
        val builder = BaseAdapterWrapper.BaseAdapterBuilder()
        builder.addLayoutResId(R.layout.opt_return_item_layout)
        if (loadMoreListener != null) {
            builder.addLoadMore(true, MyLoadMoreView(), loadMoreListener)
        }
        builder.addEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.product_code_base_list_empty_layout,
                FrameLayout(context), false
            ).apply {
                findViewById<TextView>(R.id.base_empty_tip_msg).apply {
                    text = emptyMsg
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_no_address,
                        0,
                        0
                    )
                }
            })
        builder.addHeaderViews(headViews ?: ArrayList())
        builder.addRecyclerView(recyclerView, FixLinearLayoutManager(context))
        // The finished config is attached to the wrapper before build() produces the adapter
        // returned to the caller.
        wrapper.attachView(builder.buildConfig())
        return wrapper.build()
    }

    /**
     * The caller's hook for when a row's cancel-return action fires; it receives that row's model.
     */
    interface CancelReturnListener {
        fun cancelReturn(model: ReturnListItemModel)
    }

    /**
     * location is the IntArray given by the row's fee click, passed through unchanged with the
     * row's model.
     */
    interface ShowReturnFeePopupListener {
        fun returnFeeClick(model: ReturnListItemModel, location: IntArray)
    }
}
