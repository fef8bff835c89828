/*
 * Search screen for bill records: it hosts a DaiPaiBillRecordFragment created with true and feeds
 * it the keyword the user typed. onCreate builds the fragment before wiring the listeners, because
 * the editor-action handler writes the keyword into mBillListReq and passes the request to
 * recordFragment.setSearContent. A text watcher shows or hides the clear button as the field
 * changes, and the cancel button closes the screen.
 */
package com.qualador.opt.seller.daipai.bill.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import kotlinx.android.synthetic.main.activity_search_dai_pai_bill_record.*

class SellerBillSearchRecordActivity : BaseActivity(){

    // Kept for the life of the screen; only keyWord is set here, so each search replaces the
    // previous keyword.
    private val mBillListReq = DaiPaiBillListReq(0,20)

    private lateinit var recordFragment:DaiPaiBillRecordFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_dai_pai_bill_record)
        initView()
        initListener()
    }

    private fun initListener(){

        // Fires on any editor action; an empty field is ignored, so the list keeps the results for
        // the last keyword.
        ev_search_seller_bill.setOnEditorActionListener { _, _, _ ->
            val content = ev_search_seller_bill.text.toString()
            if(content.isNotEmpty()){
                mBillListReq.keyWord = content
                recordFragment.setSearContent(mBillListReq)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        ev_search_seller_bill.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // Whitespace-only text counts as empty and hides the clear button.
                iv_delete_search.visibility =  if(content.isBlank().not()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        tv_seller_cancel.setOnClickListener {
            finish()
        }
        iv_delete_search.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the button; it does not reset
            // mBillListReq.keyWord or reload the list.
            ev_search_seller_bill.setText("")
        }
    }

    private fun initView(){
        // Reuses the fragment restored after recreation so that a second copy is not added.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.frameLayout) as? DaiPaiBillRecordFragment
        if(restoredFragment != null){
            recordFragment = restoredFragment
            return
        }
        recordFragment = DaiPaiBillRecordFragment.newInstance(true)
        val beginTrasaction = supportFragmentManager.beginTransaction()
        beginTrasaction.add(R.id.frameLayout,recordFragment)
        beginTrasaction.commit()
    }
}
