/*
 * Shows the confirmation screen after goods are sent and routes the seller onward from it.
 * onCreate inflates the layout, fills in the order number, wires the buttons and then posts an
 * EventBus string event so the earlier confirm-delivery and logistics screens close. The order
 * number and order type come from the extras built by setArguments. Pressing back opens the order
 * list on its waiting-delivery tab and then finishes this screen.
 */
package com.qualador.opt.seller.order.orderdelivery.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.opt.net.enums.OrderStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.advancepayment.ApplyAdvancePaymentActivity
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import com.qualador.opt.seller.order.orderlist.ui.OrderListActivity
import com.qualador.opt.seller.order.router.RouterEnum
import kotlinx.android.synthetic.main.activity_send_goods_success.*
import org.greenrobot.eventbus.EventBus

class DeliverySuccessActivity : BaseActivity() {
    lateinit var orderNo: String

    /**
     * If there are no extras at all, the type is 3; if extras exist but lack this key,
     * Bundle.getInt returns 0.
     */
    private val orderType: Int by lazy {
        intent.extras?.getInt("KEY_ARG_ORDER_TYPE") ?: 3
    }

    companion object {
        @JvmStatic
        fun setArguments(orderNo: String, orderType: Int) = Bundle().apply {
            putString("KEY_ARG_ORDER_NUM", orderNo)
            putInt("KEY_ARG_ORDER_TYPE", orderType)
        }
    }

    private fun initData() {
        // A missing order number becomes an empty string, so the label and the later navigation
        // extras never hold null.
        orderNo = intent.extras?.getString("KEY_ARG_ORDER_NUM") ?: ""
        tv_pat_order_no.text = getString(R.string.daipai_order_no, orderNo)

        detailBtn.gone()

        tv_show_apply_advance_tips.gone()
    }

    private fun initListener() {
        detailBtn.setOnClickListener {
            Intent(this, ApplyAdvancePaymentActivity::class.java).run {
                this.putExtras(ApplyAdvancePaymentActivity.setArguments(
                    OrderStatusEnum.STATUS_WAIT_RECEIVE.status, orderNo, orderType))
                startActivity(this)
            }
        }
        backMainViewBtn.setOnClickListener {
            val intent = Intent(this, OrderDetailActivity::class.java)
            // Passes this class's simple name as the third argument, next to the order number and
            // type.
            intent.putExtras(OrderDetailActivity.setArgument(orderNo, orderType, DeliverySuccessActivity::class.java.simpleName))
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        var intent = Intent(this, OrderListActivity::class.java).apply {
            putExtras(OrderListActivity.setArguments(RouterEnum.WAIT_DELIVERY.value))
        }
        // The list activity is started before super.onBackPressed finishes this one.
        startActivity(intent)
        super.onBackPressed()
    }


    override fun getScreenUrl(): String {
        return "phtapp://seller/publish/delivery/success"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_goods_success)
        // This must come after setContentView, because the synthetic view references resolve
        // against the inflated layout.
        initData()
        initListener()
        // Signals the confirm-delivery and logistics screens to close
        EventBus.getDefault().post("EVENT_SWITCH_FINISH_CONFIRM_DELVERY_AND_LOGISTICS_ACTIVITY")
    }
}
