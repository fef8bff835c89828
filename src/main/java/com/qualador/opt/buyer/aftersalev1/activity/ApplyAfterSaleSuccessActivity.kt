/*
 * Shows the confirmation screen after an after-sale request is submitted. Callers build its extras
 * with setArguments, and the lazy fields read them back. onCreate hides the tips block when
 * reapplying and wires the detail link to open the V2 detail screen for the same serial number.
 * Leaving by back or by the detail link posts ApplySucceedEvent(true) on the default EventBus. The
 * options menu opens the after-sale rule page.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_apply_after_sale_succeed.*
import org.greenrobot.eventbus.EventBus

/**
 * Function: 售后申请成功页
 */
class ApplyAfterSaleSuccessActivity : BaseActivity() {

    /**
     * If the extras or the key are absent, this is an empty string, which is passed on unchanged
     * to the detail screen.
     */
    private val returnSerialNo by lazy { intent?.extras?.getString("returnSerialNo") ?: "" }
    /**
     * Defaults to false, so the tips block shows unless the caller set REAPPLY to true.
     */
    private val reapply by lazy { intent?.extras?.getBoolean("REAPPLY") ?: false }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(ApplySucceedEvent(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_after_sale_succeed)

        tv_tips.text = "请等待在线审核通过后再寄送退货物品 如在线审核未通过 则平台拒绝收货"

        tv_detail.setOnClickListener {
            val intent = Intent(this@ApplyAfterSaleSuccessActivity, ApplyAfterSaleDetailActivityV2::class.java)
            val bundle = ApplyAfterSaleDetailActivityV2.setArguments(returnSerialNo)
            intent.putExtras(bundle)
            startActivity(intent)
            // Posting the same event as onBackPressed means listeners are notified whichever way
            // the user leaves.
            EventBus.getDefault().post(ApplySucceedEvent(true))
            finish()
        }
        if (reapply) { ll_tips.gone() } else { ll_tips.visible() }
    }

    companion object {
        /**
         * These keys must match the ones the lazy fields read, or those fields quietly fall back
         * to their defaults.
         */
        fun setArguments(returnSerialNo: String, reapply: Boolean): Bundle {
            val args = Bundle()
            args.putString("returnSerialNo", returnSerialNo)
            args.putBoolean("REAPPLY", reapply)
            return args
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_after_sale_rule -> {
                toAfterSaleRule()
                // Returning true marks the item as handled, so the base class never sees it.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale, menu)
        return true
    }
}
