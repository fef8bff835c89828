/*
 * Wraps ProductListAdapter's per-item binding as a cell delegate. onInit builds the adapter over
 * the data list, then onBindViewHolder forwards each item, its row view and its position to that
 * adapter.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.view.View
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productlist.adapter.CheckedParam
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter

class OptWaitBidCellDelegate(
        private val supportMatchInfo: Boolean = false,
        private val showStatus: Boolean = true,
        val checkedParam: CheckedParam? = null
) {

    /**
     * Set only by onInit; calling onBindViewHolder first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductListAdapter

    fun onInit(data: MutableList<ProductItem>) {
        adapter = ProductListAdapter(data, null, supportMatchInfo, showStatus, checkedParam)
    }

    fun getLayoutId(): Int {
        return R.layout.item_product_item_v3
    }

    /**
     * Only the holder's itemView is passed on; the holder itself never reaches the adapter.
     */
    fun onBindViewHolder(viewHolder: PjtViewHolder, itemModel: ProductItem, position: Int) {
        val itemView: View = viewHolder.itemView
        adapter.bindItemHolder(itemModel, itemView, position)
    }
}
