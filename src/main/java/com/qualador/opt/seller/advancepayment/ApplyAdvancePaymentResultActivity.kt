/*
 * Shows the outcome of an advance-payment application for one order and offers ways onward. It
 * reads the order number, status, type and a success flag from the extras written by setArguments.
 * It fills in the order number and type label, then switches the icon, text, visible section and
 * toolbar title on the flag. The detail button opens the order detail screen, and both the back
 * button and system back launch the main-tab deep link.
 */
package com.qualador.opt.seller.advancepayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import kotlinx.android.synthetic.main.activity_apply_advance_payment_result.*

class ApplyAdvancePaymentResultActivity : BaseActivity() {

    private var applyResult = false
    // -1 and the empty string are the defaults for missing extras; the detail button checks the
    // type and number against them before navigating.
    private var orderStatus = -1
    private var orderNum = ""
    private var orderType = -1

    companion object {
        @JvmStatic
        fun setArguments(
            orderStatus: Int,
            orderNum: String,
            orderType: Int,
            applyResult: Boolean
        ): Bundle = Bundle().apply {
            putInt("KEY_ARG_ORDER_STATUS", orderStatus)
            putString("KEY_ARG_ORDER_NUM", orderNum)
            putInt("KEY_ARG_ORDER_TYPE", orderType)
            putBoolean("KEY_ARG_APPLY_PRE_PAY_RESULT", applyResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_advance_payment_result)
        orderNum = intent.getStringExtra("KEY_ARG_ORDER_NUM") ?: ""
        tv_order_num.text = orderNum
        orderStatus = intent.getIntExtra("KEY_ARG_ORDER_STATUS", -1)
        orderType = intent.getIntExtra("KEY_ARG_ORDER_TYPE", -1)
        // A missing flag reads as false, so the screen falls back to the failure layout.
        applyResult = intent.getBooleanExtra("KEY_ARG_APPLY_PRE_PAY_RESULT", false)
        // Type 2 shows the precise label and type 3 the batch label; any other value leaves the
        // label as the layout defines it.
        if (orderType == 2) {
            tv_order_type.setText(R.string.precise)
        } else if (orderType == 3) {
            tv_order_type.setText(R.string.batch)
        }

        if (applyResult) {
            iv_result.setImageResource(R.drawable.ic_entry_successful)
            ll_order.visibility = View.VISIBLE
            tv_result.text = getString(R.string.apply_advance_payment_success)
            supportActionBar?.setTitle(getString(R.string.apply_success))
        } else {
            iv_result.setImageResource(R.drawable.ic_entry_failed)
            tv_exist.visibility = View.VISIBLE
            tv_result.text = getString(R.string.apply_advance_payment_failed)
            supportActionBar?.setTitle(getString(R.string.apply_failed))
        }

        btn_detail.setOnClickListener {
            // Without a known type and a non-blank order number the tap does nothing; for example,
            // when the type extra was missing, orderType stays -1.
            if (
                orderType != -1 && !orderNum.isBlank()
            ) {
                val intent = Intent(this, OrderDetailActivity::class.java)
                intent.putExtras(
                    OrderDetailActivity.setArgument(
                        orderNum,
                        orderType,
                        ApplyAdvancePaymentResultActivity::class.java.simpleName
                    )
                )
                startActivity(intent)
            }
        }

        btn_back.setOnClickListener {
            // asUri may yield null, and in that case the tap does nothing.
            DeepLinkContract.mainTab(0).asUri()?.let {
                it.launch(this)
            }
        }
    }

    override fun onBackPressed() {
        // super runs first, so this screen finishes, and then the deep link for main tab 0 is
        // launched.
        super.onBackPressed()
        DeepLinkContract.mainTab(0).asUri()?.let {
            it.launch(this)
        }
    }
}
