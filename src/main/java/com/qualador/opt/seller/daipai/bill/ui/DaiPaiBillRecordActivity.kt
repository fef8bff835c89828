/*
 * Lists bill records in a DaiPaiBillRecordFragment and lets the user narrow them by transaction
 * type and by time range, keeping both filters in one shared DaiPaiBillListReq. Each filter change
 * writes into mBillListReq and hands the whole request to recordFragment.setSearContent, so a new
 * type choice keeps the current time range and vice versa. The type popup is built lazily: the
 * first tap loads the types through the presenter, and its success callback creates
 * SellerBillTransactionPop and shows it. The time range returns from SelectBillDateActivity
 * through onActivityResult, and the menu opens a separate search screen.
 */
package com.qualador.opt.seller.daipai.bill.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.date.SelectBillDateActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.contract.SellerTransactionEnumContract
import com.qualador.opt.seller.daipai.bill.model.DaiPaiTypeModel
import com.qualador.opt.seller.daipai.bill.presenter.SellerLoadTransactionEnumPresenter
import kotlinx.android.synthetic.main.activity_dai_pai_bill_list.*

class DaiPaiBillRecordActivity : BaseActivity(),SellerTransactionEnumContract.View{

    // Set in initView before any listener is wired; the filter callbacks assume it is initialized.
    private lateinit var  recordFragment:DaiPaiBillRecordFragment

    // Null until the transaction types have loaded once; a non-null value is what stops later taps
    // from loading them again.
    private var sellerBillTransactionPop: SellerBillTransactionPop? = null

    // Lazy, so the presenter is created and attached to this view only on the first tap that needs
    // the type list.
    private val loadTransactionEnumPresenter:SellerLoadTransactionEnumPresenter by lazy {
        SellerLoadTransactionEnumPresenter().apply {
            attachView(this@DaiPaiBillRecordActivity)
        }
    }

    // Shared filter state, mutated in place by every filter so that the latest type, start and end
    // values are always sent together.
    private val mBillListReq = DaiPaiBillListReq(0,20)



    private fun initListener(){
        tv_transaction_filter.setOnClickListener {
            if(sellerBillTransactionPop != null){
                showFilterBillType()
            }else{
                loadTransactionEnumPresenter.loadTransctionAllEnum()
            }
        }

        iv_filter_time.setOnClickListener {
            val intent = Intent(this@DaiPaiBillRecordActivity, SelectBillDateActivity::class.java)
            // Passes the current bounds, which are null when no range has been chosen.
            intent.putExtras(SelectBillDateActivity.setArguments(mBillListReq.startTimeStamps,mBillListReq.endTimeStamps))
            // onActivityResult reacts only when the result code equals 1001.
            startActivityForResult(intent,1001)
        }
    }
    private fun initView(){
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.frameLayout) as? DaiPaiBillRecordFragment
        if(restoredFragment != null){
            recordFragment = restoredFragment
            return
        }
        // Created with false here and with true on the search screen.
        recordFragment = DaiPaiBillRecordFragment.newInstance(false)
        val beginTrasaction = supportFragmentManager.beginTransaction()
        beginTrasaction.add(R.id.frameLayout,recordFragment)
        beginTrasaction.commit()
    }


    private fun showFilterBillType(){
        // Shows only when the popup exists and is hidden; a null popup yields null, which is not
        // false, so nothing happens.
        if(sellerBillTransactionPop?.isShowing == false){
            val location = IntArray(2)
            iv_filter_time.getLocationOnScreen(location)
            sellerBillTransactionPop?.showPpw(line_view)
        }
    }

    override fun loadTransctionAllEnumSuccess(mTransactionTypeList: List<DaiPaiTypeModel>) {
        // Builds the popup only on the first success; a repeated load keeps the existing popup and
        // its list.
        if(sellerBillTransactionPop == null){
            sellerBillTransactionPop = SellerBillTransactionPop(this@DaiPaiBillRecordActivity,
                    object : OnBillListTransactionListener{
                        override fun onSelectTransactionSuccess(transactionTypeList: MutableList<Int>) {
                            // An empty selection becomes null, so the request carries no type
                            // filter rather than an empty one.
                            mBillListReq.type = if(transactionTypeList.isEmpty()) null else transactionTypeList
                            recordFragment.setSearContent(mBillListReq)
                        }
                    }, mTransactionTypeList)
        }
        showFilterBillType()
    }

    override fun toastMsg(msg: String?) {}

    override fun hideLoading() {}

    // A null throwable is ignored.
    override fun loadTransctionAllEnumFaille(e: Throwable?) {
        e?.let { handleError(it) }
    }

    override fun showLoading() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the result code, not the request code, against 1001.
        if(resultCode == 1001){
            // Without a data intent both values are null and the bounds become null as well.
            val startTimeStamp = data?.getLongExtra("START_TIME_CODE",0L)
            val endTimeStamp = data?.getLongExtra("END_TIME_CODE",0L)
            // 0 means no time bound was chosen
            mBillListReq.startTimeStamps = if(startTimeStamp == 0L) null else startTimeStamp
            mBillListReq.endTimeStamps = if(endTimeStamp == 0L) null else endTimeStamp
            recordFragment.setSearContent(mBillListReq)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dai_pai_bill_list)
        initView()
        initListener()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_seller_bill_search,menu)
        return true
    }

    // Consumes only the search item; other items go to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_seller_bill){
            startActivity(Intent(this,SellerBillSearchRecordActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
