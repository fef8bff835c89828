/*
 * Shows one bill's money entries and a heading for its period, built from a DaiPaiBillListModel
 * passed in the intent extras. Callers build the extras with setArgument, which stores the model
 * under the key that initData reads. onCreate must set the content view before initData touches
 * the views. initData fills mList, hands it to BillMonthMoneyAdapter, then picks the heading: the
 * model's own period string when timeFilter is set, otherwise a month label from getMonthString.
 */
package com.qualador.opt.seller.daipai.bill.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.adapter.BillMonthMoneyAdapter
import com.qualador.opt.seller.daipai.bill.model.BillMoneyModel
import com.qualador.opt.seller.daipai.bill.model.DaiPaiBillListModel
import kotlinx.android.synthetic.main.activity_dai_pai_detail.*
import java.util.ArrayList
import java.util.Calendar

class DaiPaiBillDetailActivity : BaseActivity(){

    private lateinit var billAdapter:BillMonthMoneyAdapter

    /**
     * Rows shown by billAdapter; filled once in initData, so it stays empty if no model arrived.
     */
    private val mList:MutableList<BillMoneyModel> = ArrayList()

    private fun initData(){
        // Null when the activity was started without the extras from setArgument; every later use
        // copes through safe calls and defaults.
        val mBillModel =  intent?.extras?.getParcelable<DaiPaiBillListModel>("BILL_MODEL_KEY")
        mList.addAll(mBillModel?.billMoneyModelList.orEmpty())
        billAdapter = BillMonthMoneyAdapter(mList)
        rv_dai_pai_detail.layoutManager = LinearLayoutManager(this)
        rv_dai_pai_detail.adapter = billAdapter

        // With timeFilter the model already carries the period text, so month and year are
        // ignored.
        if(mBillModel != null && mBillModel.timeFilter){
            tv_month.text = mBillModel.periodString
        }else{
            val month = mBillModel?.month.orEmpty()
            val year = mBillModel?.year.orEmpty()
            // Month and year must both be non-blank; if either is missing the heading is hidden
            // rather than showing a partial label.
            if(month.isBlank().not() && year.isBlank().not()){
                tv_month.visible()
                tv_month.text = getMonthString(month,year)
            }else{
                tv_month.gone()
            }
        }
        // The format string receives outgoing first, then income; a missing total shows as 0.0.
        tv_month_total_income.text = getString(R.string.month_total_income_outcome_detail,mBillModel?.outgoingTotal?.toDouble() ?: 0.0,mBillModel?.incomeTotal?.toDouble() ?: 0.0)

    }

    /**
     * Compares against the device clock as strings, so month must have no leading zero.
     * Calendar.MONTH is zero-based, so in March currentMonth is 2 and only month "3" matches.
     * Example: the current year with another month gives seller_months with that month, and a
     * different year gives seller_year_month with year then month.
     */
    private fun getMonthString(month:String, year:String):String{
        val mCalendar = Calendar.getInstance()
        val currentMonth = mCalendar.get(Calendar.MONTH)
        val currentYear = mCalendar.get(Calendar.YEAR)
        return if((currentMonth + 1).toString() == month && currentYear.toString() == year){
            getString(R.string.current_month) ?: ""
        }else if(currentYear.toString() == year){
            getString(R.string.seller_months,month)
        }else{
            getString(R.string.seller_year_month,year,month)
        }
    }


    companion object {
        /**
         * Stores the model under the key initData reads; the two literals must stay identical.
         */
        fun setArgument(billModel:DaiPaiBillListModel):Bundle{
            return Bundle().apply {
                putParcelable("BILL_MODEL_KEY",billModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dai_pai_detail)
        initData()
    }
}
