/*
 * Shows a fixed confirmation screen whose detail button opens ApplyAfterSaleDetailActivityV2 for
 * the serial number supplied through setArguments and then leaves through onBackPressed. Every
 * back exit posts ApplySucceedEvent(true) to the default EventBus after the activity finishes. The
 * toolbar title is set in onPostCreate, and the options menu offers an after-sale rule entry.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_return_amount_succeed.*
import org.greenrobot.eventbus.EventBus

class ReturnAmountSuccessActivity : BaseActivity() {

    companion object {
        fun setArguments(returnSerialNo : String) :Bundle{
            return Bundle().apply {
                putString("returnSerialNo",returnSerialNo)
            }
        }
    }

    /**
     * A null intent or missing key falls back to empty, which is forwarded to the detail screen as
     * is.
     */
    private val returnSerialNo by lazy {
        intent?.extras?.getString("returnSerialNo") ?: ""
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(ApplySucceedEvent(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_amount_succeed)
        tv_detail.setOnClickListener {
            startActivity(Intent(this@ReturnAmountSuccessActivity, ApplyAfterSaleDetailActivityV2::class.java).apply {
                putExtras(ApplyAfterSaleDetailActivityV2.setArguments(returnSerialNo))
            })
            // Leaving through onBackPressed makes the detail button post the same event as the
            // system back key.
            onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_after_sale_rule){
            this@ReturnAmountSuccessActivity.toAfterSaleRule()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate; if getPjtToolbar returns null, no title is set.
        getPjtToolbar()?.setTitle("补差退款")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale, menu)
        return true
    }
}
