/*
 * Shows the return addresses held in ReturnGoodsAddressEntity, each with a check box, a copy
 * button and a clickable row. A row tap changes the checked flags inside the entity's own list, so
 * the owner of that entity sees the new choice without any copy. After the flags change, every row
 * is redrawn and onCenterChangeCallback fires.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsAddressEntity
import com.qualador.opt.optpublic.widget.PjtDivider

/**
 * 国内返货流程-回寄地址适配器
 */
class ReturnGoodsAddressAdapter(private var data: ReturnGoodsAddressEntity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Called after every row tap, even when the tapped row was already checked.
     */
    var onCenterChangeCallback : (() -> Unit)? =null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the address by adapterPosition, not by the position parameter.
        val address = data.returnAddress[holder.adapterPosition]

        holder.itemView.findViewById<CheckBox>(R.id.iv_check).isChecked = address.checked
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = address.title
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = "${address.name} ${address.phone}"
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = address.address

        // 隐藏最后一条的分割线
        if (holder.adapterPosition != itemCount - 1) {
            holder.itemView.findViewById<PjtDivider>(R.id.line).visible()
        } else {
            holder.itemView.findViewById<PjtDivider>(R.id.line).gone()
        }

        //拷贝地址
        holder.itemView.findViewById<TextView>(R.id.tv_copy_address).setOnClickListener {
            // Copies only the address text; the name and phone are not copied.
            address.address.clipboard(holder.itemView.context)
        }

        // 切换地址
        holder.itemView.findViewById<LinearLayout>(R.id.rl_item).setOnClickListener {

            // Only an unchecked row changes the state. The loop then sets checked to true on the
            // tapped index alone, so with three rows a tap on index 1 leaves false, true, false.
            if (!address.checked) {
                holder.itemView.findViewById<CheckBox>(R.id.iv_check).isChecked = !address.checked
                for (i in 0 until data.returnAddress.size) {
                    data.returnAddress[i].checked = i == holder.adapterPosition
                }
            }
            // Runs on every tap, so all rows are rebound and each check box matches its checked
            // flag.
            notifyDataSetChanged()
            onCenterChangeCallback?.invoke()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_return_goods_address, parent, false)
        return ReturnGoodsItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.returnAddress.size
    }

    inner class ReturnGoodsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
