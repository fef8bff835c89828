/*
 * Binds each inquiry list entry to a row showing product name with level, SKU, reference price and
 * a nested two-column grid of its ppv entries. Clicks and long clicks on the row root go to the
 * OnItemClickCallBack. So do clicks and long clicks on any ppv cell, which report the outer item,
 * so tapping a ppv cell acts like tapping the row. A new InquiryPPvAdapter is built and attached
 * on every bind of a row that has ppv entries.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.FixGridLayoutManager
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.model.InquiryListModel
import com.qualador.pjt.resource.extension.formatMoney
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InquiryListAdapter(
    layoutResId: Int,
    //item回调
    val onItemClickCallBack: OnItemClickCallBack) :
    BaseQuickAdapter<InquiryListModel.InquiryListModelItem, BaseViewHolder>(layoutResId) {

    /**
     * Receives the bound entry. It is never null when called from convert, because convert skips
     * null entries.
     */
    interface OnItemClickCallBack{
        fun onItemClick(item: InquiryListModel.InquiryListModelItem?)
        fun onItemLongClick(item: InquiryListModel.InquiryListModelItem?)
    }

    override fun convert(helper: BaseViewHolder, item: InquiryListModel.InquiryListModelItem?) {
        item?.let {
            helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener { _ ->
                onItemClickCallBack.onItemClick(item)
            }

            helper.getView<LinearLayout>(R.id.ll_root).setOnLongClickListener { _ ->
                onItemClickCallBack.onItemLongClick(item)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }

            helper.getView<TextView>(R.id.tv_product_name)?.setSkuLevelAndProduct(item.levelName,item.productName ?: "", maxLines = 1, textSize = 16f)

            helper.setText(R.id.tv_sku,item.sku)
            // A missing price shows placeholder text instead of a formatted amount; a price of
            // zero still goes through formatMoney.
            if(item.referencePrice == null){
                helper.getView<TextView>(R.id.tv_reference_price).text = "暂无"
            }else{
                helper.getView<TextView>(R.id.tv_reference_price).setMoneyText(item.referencePrice.formatMoney(),0.8f)
            }

            // The nested grid is shown only when ppvList has at least one entry; for a null or
            // empty list it is set gone.
            if(!item.ppvList.isNullOrEmpty()){
                helper.setGone(R.id.recyclerview,true)

                //展示ppv
                val ppvAdapter = InquiryPPvAdapter(R.layout.inquiry_ppv_item)
                ppvAdapter.setEnableLoadMore(false)

                // The position and view arguments are ignored, so every ppv cell reports the outer
                // item rather than the ppv entry.
                ppvAdapter.setOnItemClickListener { _, _, _ ->
                    onItemClickCallBack.onItemClick(item)
                }
                ppvAdapter.setOnItemLongClickListener { _, _, _ ->
                    onItemClickCallBack.onItemLongClick(item)
                    true
                }


                helper.getView<RecyclerView>(R.id.recyclerview).apply {
                    // Two columns, so for example five ppv names fill three rows.
                    this.layoutManager = FixGridLayoutManager(this.context,2)
                    adapter = ppvAdapter
                }
                // Data is set after the adapter is attached, so the grid fills on this same bind.
                ppvAdapter.setNewData(item.ppvList)
            }else{
                helper.setGone(R.id.recyclerview,false)
            }

        }
    }
}
