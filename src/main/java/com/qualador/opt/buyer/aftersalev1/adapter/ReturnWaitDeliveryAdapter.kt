/*
 * Shows after-sale return items awaiting shipment as checkable rows, with one extra footer row
 * after them whenever the list is non-empty. Each row's check state is the isChecked flag on its
 * AfterSaleListResp in datas. Tapping a row flips that flag, redraws the row and notifies
 * onItemCheckChangeListener. The bulk select, count and all-selected methods read or write the
 * same flags, and getShipList turns the checked items into ReturnGood entries. The footer shows
 * footerStatus and forwards error taps to onErrorClickListener.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.optpublic.ReturnItemStatus
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.pjt.resource.extension.priceFormat
import kotlinx.android.synthetic.main.buyer_recycler_item_wait_delivery.view.*

/**
 *@desc: 退货等待发货适配器
 **/
class ReturnWaitDeliveryAdapter(var datas: List<AfterSaleListResp>, var footerStatus: FooterStatus = FooterStatus.EMPTY) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // getItemViewType returns FOOTERVIEW only for the position just past the last data item, and
    // RETURNGOODSVIEWITEM for every other position.
    companion object {

        //item类型为FooterView
        const val FOOTERVIEW = 1

        //item类型为ReturnGoodsViewItem
        const val RETURNGOODSVIEWITEM = 2

    }

    /**
     * footer监听
     */
    var onErrorClickListener: (() -> Unit)? = null

    /**
     * item监听
     */
    var onItemCheckChangeListener: (() -> Unit)? = null


    /**
     * item view holder
     */
    inner class ReturnGoodsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * footer view holder
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
    }

    /**
     *  创建viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType other than FOOTERVIEW inflates an item row.
        return when (viewType) {
            FOOTERVIEW -> {
                FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.public_include_list_footer_nomore, parent, false))
            }
            else -> {
                ReturnGoodsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.buyer_recycler_item_wait_delivery, parent, false))
            }
        }
    }

    /**
     *  绑定viewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FOOTERVIEW -> {
                bindFooter(holder, position)
            }
            RETURNGOODSVIEWITEM -> {
                bindItem(holder, datas[position], position)
            }
        }

    }

    /**
     * item 数量
     */
    override fun getItemCount(): Int {
        // The footer is counted only when there is data. For example, 3 items give 4 rows with the
        // footer at position 3, and an empty list gives 0 rows and no footer.
        return datas.size + if (datas.isNotEmpty()) 1 else 0
    }

    /**
     * item类型
     */
    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        return if (position == datas.size) FOOTERVIEW else RETURNGOODSVIEWITEM
    }

    /**
     * 绑定footer
     */
    private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        val footerHolder = holder as FooterViewHolder
        // footerStatus is read at bind time, so a new value shows only after the footer row is
        // rebound.
        footerHolder.footer.changeStatus(footerStatus)
        // The adapter's listener is looked up when the click happens, so it can be assigned after
        // binding.
        footerHolder.footer.setOnErrorClickListener { onErrorClickListener?.invoke() }
    }

    /**
     * 绑定item
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: AfterSaleListResp, position: Int) {
        val baseQuotationReturnModel = item.baseQuotationReturnModel
        holder.itemView.run {
            tv_product_no.text = "物品编号：${baseQuotationReturnModel?.productNo}"
            tv_product_no.setOnClickListener {
                // The value is copied only when the model and its productNo are both non-null.
                baseQuotationReturnModel?.productNo?.run {
                  this@run.clipboard(holder.itemView.context)
                }
            }
            tv_return_status.text = baseQuotationReturnModel?.statusName
            // A RETURN_FAIL status gets grey text. Any other status, including a missing model,
            // gets orange.
            val isReturnFail = baseQuotationReturnModel?.status == ReturnItemStatus.RETURN_FAIL.type
            if (isReturnFail) tv_return_status.setTextColor(Color.parseColor("#9E9E9E")) else tv_return_status.setTextColor(Color.parseColor("#FF9634"))

            tv_product_name.showProductName(baseQuotationReturnModel?.productName, baseQuotationReturnModel?.levelName, baseQuotationReturnModel?.mainTitle,baseQuotationReturnModel?.qualityName)

            tv_price.text = baseQuotationReturnModel?.price?.toDouble().priceFormat(13f, 11f)

            tv_sku_name.showSkuName(baseQuotationReturnModel?.mainTitle, baseQuotationReturnModel?.viceTitle, baseQuotationReturnModel?.skuName, true)

            // The icon mirrors the flag each time the row is bound, because recycled views keep
            // the previous item's image.
            if (item.isChecked)
                iv_check.setImageResource(R.drawable.checkbox_selected)
            else
                iv_check.setImageResource(R.drawable.checkbox_unselected)

            holder.itemView.setOnClickListener {
                // This changes the shared item in datas, so getSelectedCount, isAllSelected and
                // getShipList see it. notifyItemChanged rebinds the row with the new icon, and the
                // listener then runs with the counts already updated.
                item.isChecked = !item.isChecked
                notifyItemChanged(position)
                onItemCheckChangeListener?.invoke()
            }
        }
    }

    /**
     * 全选 or 不全选
     */
    fun selectAllOrUnSelect(isChecked: Boolean) {
        // Every flag is overwritten, and the full notify rebinds each row so all icons change
        // together.
        datas.forEach {
            it.isChecked = isChecked
        }
        notifyDataSetChanged()
    }

    /**
     * 获得选中的数量
     */
    fun getSelectedCount(): Int = datas.count { it.isChecked }

    /**
     * 是否全部被选中
     */
    fun isAllSelected(): Boolean {
        // On an empty list this returns true, because all with no elements is true.
        return datas.all { it.isChecked }
    }

    /**
     * 是否为空
     */
    fun isEmpty(): Boolean {
        // Only data items are checked here; the footer row is not counted.
        return datas.isEmpty()
    }

    /**
     * 获得寄送清单
     */
    fun getShipList(): List<ReturnGoodsListEntity.ReturnGood> {
        val list = mutableListOf<ReturnGoodsListEntity.ReturnGood>()
        datas.forEach { item ->
            if (item.isChecked) {
                // Missing fields become "" or 0, so each checked item always yields one entry, in
                // list order.
                list.add(ReturnGoodsListEntity.ReturnGood(item.baseQuotationReturnModel?.productNo
                        ?: "", item.baseQuotationReturnModel?.price
                        ?: 0, item.baseQuotationReturnModel?.returnSerialNo ?: ""))
            }
        }
        return list
    }
}
