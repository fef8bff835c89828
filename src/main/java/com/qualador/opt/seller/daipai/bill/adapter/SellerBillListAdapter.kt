/*
 * Binds bill records into rows that can also carry a month header, a list of bill parameters and a
 * signed amount. A row shows the header when it is the first row or its month differs from the row
 * before, so the list must arrive grouped by month. A click on the record opens product details,
 * or order details when there is no product number. A click on the header opens the bill detail
 * screen. getMonthString turns the month and year into a label relative to the current date.
 */
package com.qualador.opt.seller.daipai.bill.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.model.BillTypeEnum
import com.qualador.opt.seller.daipai.bill.model.DaiPaiBillListModel
import com.qualador.opt.seller.daipai.bill.model.DaiPaiIncomeEnum
import com.qualador.opt.seller.daipai.bill.ui.DaiPaiBillDetailActivity
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import java.util.Calendar

/**
 * isSearch hides the month label on every row. The list is held by reference, so changes to it
 * show up only after the owner notifies the adapter.
 */
class SellerBillListAdapter(private val mList: MutableList<DaiPaiBillListModel>,private val isSearch : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BillRecordVh(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val billListModel = mList[position]
        val visible = View.VISIBLE
        val gone = View.GONE
        if (position == 0) {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_month_bill).visibility = gone
            // The tag records which case matched: 1 for the first row, 2 for a month change, 3 for
            // the same month as the row above.
            viewHolder.itemView.tag = 1
        } else if (mList[position].month != mList[position - 1].month) {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_month_bill).visibility = visible
            viewHolder.itemView.tag = 2
        } else {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_month_bill).visibility = gone
            viewHolder.itemView.tag = 3
        }
        /**
         * This assignment sets the header's final visibility. For example, months 5, 5, 4 give
         * visible, gone, visible.
         */
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_month_bill).visibility = if (position == 0) {
            visible
        } else if (mList[position].month == mList[position - 1].month) {
            gone
        } else {
            visible
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tv_month).visibility = if (!isSearch) visible else gone
        /**
         * A time-filtered record shows its ready-made periodString. Otherwise the label is built
         * from month and year.
         */
        if (billListModel.timeFilter){
            viewHolder.itemView.findViewById<TextView>(R.id.tv_month).text = billListModel.periodString
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tv_month).text = getMonthString(billListModel.month,billListModel.year,viewHolder)
        }
        /**
         * The format receives the outgoing total first and the income total second, both as
         * Double.
         */
        viewHolder.itemView.findViewById<TextView>(R.id.tv_month_total_income).text = viewHolder.itemView.context.getString(R.string.month_total_income_outcome_detail,billListModel.outgoingTotal.toDouble(),billListModel.incomeTotal.toDouble())
        viewHolder.itemView.findViewById<TextView>(R.id.tv_time).text = billListModel.createDt
        viewHolder.itemView.findViewById<TextView>(R.id.tv_type_name).text = billListModel.billName
        viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_type).text = viewHolder.itemView.context.getString(BillTypeEnum.getBillTypeName(billListModel.billType))
        /**
         * A new BillParamsAdapter is built on every bind. Its row clicks take the same route as a
         * click on the record itself.
         */
        if(!billListModel.billParamsList.isEmpty()){
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_bill_param).visible()
            val orderAdapter  = BillParamsAdapter(billListModel.billParamsList)
            orderAdapter.listener = object : BillParamsAdapter.OnItemClickListener {
                override fun onItemClick() {
                    jumpProductActivity(billListModel,viewHolder)
                }

            }
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_bill_param).layoutManager = LinearLayoutManager(viewHolder.itemView.context)
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_bill_param).adapter = orderAdapter
        }else{
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_bill_param).gone()
        }


        /**
         * An isIncome value outside INCOME and PAY leaves the amount text and colour as they were
         * on the recycled view.
         */
        when (billListModel.isIncome) {
            DaiPaiIncomeEnum.INCOME.value -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_amount).text = viewHolder.itemView.context.getString(R.string.seller_plus_amount, billListModel.amount.toFloat())
                viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_amount).setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.black3))
            }

            DaiPaiIncomeEnum.PAY.value -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_amount).text = viewHolder.itemView.context.getString(R.string.seller_reduce_amount, billListModel.amount.toFloat())
                viewHolder.itemView.findViewById<TextView>(R.id.tv_bill_amount).setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.seller_income_color))
            }
        }
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_bill_record).setOnClickListener {
            jumpProductActivity(billListModel, viewHolder)
        }
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cv_month_bill).setOnClickListener {
            // The header opens DaiPaiBillDetailActivity with arguments built from this row's
            // model.
            viewHolder.itemView.context.apply { startActivity(Intent(viewHolder.itemView.context, DaiPaiBillDetailActivity::class.java).apply { putExtras(DaiPaiBillDetailActivity.setArgument(billListModel)) }) }
        }
    }

    /**
     * Calendar.MONTH counts from 0, so one is added before comparing. Both sides are compared as
     * strings, so "3" matches an index of 2 but "03" does not. The current month and year give
     * current_month, the same year gives seller_months, and any other year gives
     * seller_year_month.
     */
    private fun getMonthString(month: String?, year: String?, holder: RecyclerView.ViewHolder): String {
        val calendar = Calendar.getInstance()
        val cmonth = calendar[Calendar.MONTH] //12月，下标是11
        val cyear = calendar[Calendar.YEAR]
        if ((cmonth + 1).toString() == month && cyear.toString() == year) {
            return holder.itemView.context.getString(R.string.current_month)
        }
        return if (cyear.toString() == year) {
            holder.itemView.context.getString(R.string.seller_months, month)
        } else {
            holder.itemView.context.getString(R.string.seller_year_month, year, month)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = BillRecordVh(LayoutInflater.from(parent.context).inflate(R.layout.item_dai_pai_bill_record_layout, parent,false))


    override fun getItemCount(): Int = mList.size

    private fun jumpProductActivity(billListModel: DaiPaiBillListModel, holder : RecyclerView.ViewHolder){
        // A non-blank productNumber wins. Otherwise a non-blank orderNo opens order details with
        // the supply order type and the caller context's class name. If both are blank, the click
        // does nothing.
        if (!billListModel.productNumber.isBlank()) holder.itemView.context.apply { startActivity(Intent(holder.itemView.context, ProductDetailActivity::class.java).apply { putExtras(ProductDetailActivity.setArguments(billListModel.productNumber)) }) } else if (!billListModel.orderNo.isBlank()) holder.itemView.context.apply { startActivity(Intent(holder.itemView.context, OrderDetailActivity::class.java).apply { putExtras(OrderDetailActivity.setArgument(billListModel.orderNo,billListModel.supplyOrderType,holder.itemView.context.javaClass.name)) }) }
    }

    companion object {
    }

}
