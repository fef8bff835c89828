/*
 * Screen where a seller reads the advance-payment rules and applies for an advance payment on one
 * order. On creation it reads the order status, number and type from the intent extras and
 * attaches itself to both presenters. It then asks the rules presenter to load the rules, and the
 * apply button is revealed only once they arrive. Tapping the button sends the order number to the
 * apply presenter. Its callbacks either show a tip dialog or open the result screen with the same
 * three order values plus a success flag, and both presenters are stopped in onStop.
 */
package com.qualador.opt.seller.advancepayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import kotlinx.android.synthetic.main.activity_apply_advance_payment.*

class ApplyAdvancePaymentActivity : BaseActivity(), ApplyAdvancePaymentRulesContract.View, ApplyAdvancePaymentContract.View {

    private val applyPresenter by lazy { ApplyAdvancePaymentPresenter() }
    private val applyRulesPresenter by lazy { ApplyAdvancePaymentRulesPresenter() }
    // -1 and the empty string stand for values missing from the intent; the result screen checks
    // these same defaults before it opens order details.
    private var orderStatus = -1
    private var orderNum = ""
    private var orderType = -1


    // Builds the extras this screen reads in onCreate; the key strings must match the getIntExtra
    // and getStringExtra calls there.
    companion object {
        @JvmStatic
        fun setArguments(
            orderStatus: Int,
            orderNum: String,
            orderType: Int
        ): Bundle = Bundle().apply {
            putInt("KEY_ARG_ORDER_STATUS", orderStatus)
            putString("KEY_ARG_ORDER_NUM", orderNum)
            putInt("KEY_ARG_ORDER_TYPE", orderType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_advance_payment)
        // Views are attached before the rules load starts, so the presenters' callbacks have a
        // view to reach.
        applyPresenter.attachView(this)
        applyRulesPresenter.attachView(this)
        orderStatus = intent.getIntExtra("KEY_ARG_ORDER_STATUS", -1)
        orderNum = intent.getStringExtra("KEY_ARG_ORDER_NUM") ?: ""
        orderType = intent.getIntExtra("KEY_ARG_ORDER_TYPE", -1)
        applyRulesPresenter.loadApplyAdvanceRulesPayment()

        btn_apply.setOnClickListener { applyPresenter.applyAdvancePayment(orderNum) }
    }

    override fun onStop() {
        super.onStop()
        applyPresenter.onStop()
        applyRulesPresenter.onStop()
    }

    override fun toastMsg(msg: String?) {
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun loadapplyAdvancePaymentRulesFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadapplyAdvancePaymentRulesSuccess(rules: String) {
        tv_rules.text = rules
        // Only here is the apply button made visible, so after a rules failure this code never
        // reveals it.
        btn_apply.visibility = View.VISIBLE
    }

    override fun applyAdvancePaymentSuccess() {
        val intent = Intent(this, ApplyAdvancePaymentResultActivity::class.java)
        intent.putExtras(
            ApplyAdvancePaymentResultActivity.setArguments(
                orderStatus,
                orderNum,
                orderType,
                true
            )
        )
        startActivity(intent)
    }

    override fun applyAdvancePaymentTips(string: String) {
        AlertDialog.Builder(this).setMessage(string).setPositiveButton(R.string.close, null).show()
    }

    // Any failure, including a server refusal that the presenter turns into an ApiException, opens
    // the result screen with the flag set to false.
    override fun applyAdvancePaymentFailed(e: Throwable) {

        val intent = Intent(this, ApplyAdvancePaymentResultActivity::class.java)
        intent.putExtras(
            ApplyAdvancePaymentResultActivity.setArguments(
                orderStatus,
                orderNum,
                orderType,
                false
            )
        )
        startActivity(intent)
    }
}
