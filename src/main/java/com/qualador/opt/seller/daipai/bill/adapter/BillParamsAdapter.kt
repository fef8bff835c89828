/*
 * Lists a bill's key/value parameters, one formatted line per BillParamsModel. A click on any row
 * is forwarded to an optional listener, which gets no position or model.
 */
package com.qualador.opt.seller.daipai.bill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.model.BillParamsModel

class BillParamsAdapter(private val mList: List<BillParamsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BillParamsVh(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Stays null unless the owner assigns it. A click with no listener does nothing.
     */
    var listener : OnItemClickListener? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]
        viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_param).text = viewHolder.itemView.context.getString(R.string.seller_bill_params, model.key, model.value)
        // The listener is read when the click happens, not when the row is bound, so assigning it
        // after binding still takes effect.
        viewHolder.itemView.setOnClickListener {
            listener?.onItemClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BillParamsVh(LayoutInflater.from(parent.context).inflate(R.layout.item_bill_list_param, parent,false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface OnItemClickListener{

        fun onItemClick()
    }
}
