/*
 * Shows one row per BillMoneyModel, each with a month label and a signed amount. The adapter has a
 * single view type, and the list passed to the constructor is the whole data set. onBindViewHolder
 * picks the amount's text format and colour by comparing isIncome with the INCOME and PAY values
 * of DaiPaiIncomeEnum.
 */
package com.qualador.opt.seller.daipai.bill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.model.BillMoneyModel
import com.qualador.opt.seller.daipai.bill.model.DaiPaiIncomeEnum

class BillMonthMoneyAdapter(private val mList: List<BillMoneyModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BillMonthMoneyVh(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]

        /**
         * The model key is substituted into the seller_bill_month_money format string, so the row
         * text depends on that resource's placeholder.
         */
        viewHolder.itemView.findViewById<TextView>(R.id.tv_month_money_key).text = viewHolder.itemView.context.getString(R.string.seller_bill_month_money, model.key)

        /**
         * The value is converted to Float for the amount formats, and income and payment get
         * different colours. An isIncome value that matches neither case leaves the text and
         * colour as the recycled view last had them.
         */
        when (model.isIncome) {
            DaiPaiIncomeEnum.INCOME.value -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_month_money_value).text = viewHolder.itemView.context.getString(R.string.seller_plus_amount, model.value.toFloat())
                viewHolder.itemView.findViewById<TextView>(R.id.tv_month_money_value).setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.black3))
            }

            DaiPaiIncomeEnum.PAY.value -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_month_money_value).text = viewHolder.itemView.context.getString(R.string.seller_reduce_amount, model.value.toFloat())
                viewHolder.itemView.findViewById<TextView>(R.id.tv_month_money_value).setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.seller_income_color))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BillMonthMoneyVh(LayoutInflater.from(parent.context).inflate(R.layout.item_bill_month_money_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
