/*
 * Lists ChangeExpressModel entries, one row each, and draws the selected entry's name in an accent
 * colour. A tap on an unselected row is passed to selectCall. The adapter never changes isSelect
 * itself, so the caller must update the models and notify the adapter before the highlight moves.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.ChangeExpressModel

class ExpressCompanyAdapter(
    val data: List<ChangeExpressModel>,
    val selectCall: ((ChangeExpressModel) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) bindMyHolder(holder)
    }

    private fun bindMyHolder(holder: MyViewHolder) {
        with(holder.itemView) {
            val tvName = findViewById<TextView>(R.id.tv_name)
            val line = findViewById<View>(R.id.line)
            val itemView = findViewById<View>(R.id.ll_item)
            // Reads the model by absoluteAdapterPosition, not by the position parameter.
            val model = data[holder.absoluteAdapterPosition]
            tvName.text = model.name
            tvName.setTextColor(if (model.isSelect) Color.parseColor("#FF542A") else Color.parseColor("#333333"))
            //取消最后一项显示分割线
            if (holder.absoluteAdapterPosition == data.size - 1) {
                line.gone()
            } else {
                line.visibility = View.VISIBLE
            }
            //选择
            itemView.setOnClickListener {
                // A tap on the row that is already selected does nothing.
                if (!model.isSelect) selectCall?.invoke(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.buyer_change_express_item, null)
        return MyViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
