/*
 * Lists return fee items in a RecyclerView, one row per ReturnFeeItem showing its name and its
 * amount formatted as money. Each bind reads dataList at the position and passes the amount to
 * setMoneyTextValue with fixed styling arguments.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.model.supplyorder.ReturnFeeItem
import com.qualador.opt.seller.R
import com.qualador.pjt.resource.extension.setMoneyTextValue

/**
 * dataList is a public var; getItemCount follows its current size, so changes need a notify call
 * before the list updates.
 */
class ReturnItemFeeAdapter(
    var dataList: ArrayList<ReturnFeeItem>,
) : RecyclerView.Adapter<ReturnItemFeeAdapter.ReturnItemFeeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReturnItemFeeViewHolder {
        return ReturnItemFeeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_return_fee_item,
                parent,
                false))
    }

    override fun onBindViewHolder(
        holder: ReturnItemFeeViewHolder,
        position: Int,
    ) {
        val itemFeeBean = dataList[position]
        holder.tvName.text = itemFeeBean.name
        // Every styling argument here is a constant, so all fee rows format the same way; editing
        // this call changes every row.
        holder.tvFee.setMoneyTextValue(itemFeeBean.amount,
            14f,
            "-",
            R.color.black6,
            R.color.black6,
            1.0f,
            false,
            R.string.zero,
            14f,
            false)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ReturnItemFeeViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFee: TextView = itemView.findViewById(R.id.tv_fee)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }


}
