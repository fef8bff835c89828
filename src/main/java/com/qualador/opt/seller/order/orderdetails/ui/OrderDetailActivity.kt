/*
 * Shows one order's details by hosting a single OrderDetailFragment in the content view. The
 * fragment gets the supply order number, order type and source class name, which the activity
 * reads from its launch intent. Callers build those extras with setArgument. Back presses and new
 * intents go to listeners when they are set, and otherwise get default handling.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.sellerenum.OrderTypeEnum

class OrderDetailActivity : BaseActivity() {

    companion object {

        /**
         * The keys must match the ones the lazy properties below read, so this bundle is meant to
         * become the launch intent's extras.
         */
        fun setArgument(supplyOrderNo: String, orderType: Int, fromClassName: String): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_SUPPLY_ORDER_NO", supplyOrderNo)
            bundle.putInt("KEY_ORDER_TYPE", orderType)
            bundle.putString("KEY_FROM_CLASS_NAME", fromClassName)
            return bundle
        }
    }

    //派单单号
    private val supplyOrderNo: String by lazy { intent.getStringExtra("KEY_SUPPLY_ORDER_NO") ?: "" }

    //订单类型
    private val orderType: Int by lazy { intent.getIntExtra("KEY_ORDER_TYPE", OrderTypeEnum.PRECISE.int) }

    /**
     * Each property reads the intent once, on first use. A missing string becomes empty and a
     * missing type becomes PRECISE.
     */
    private val fromClassName: String by lazy { intent.getStringExtra("KEY_FROM_CLASS_NAME") ?: "" }

    /**
     * When set, this listener replaces default back handling entirely, and super is not called.
     */
    var onOrderDetailActivityBackListener: OnOrderDetailActivityBackListener? = null
    var onOrderDetailActivityNewIntentListener: OnOrderDetailActivityNewIntentListener? = null

    override fun getScreenUrl() = "phtapp://seller/order/detail"

    // Lays the content out behind a transparent status bar
    private fun initView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }


    override fun onBackPressed() {
        if (onOrderDetailActivityBackListener == null) {
            super.onBackPressed()
            return
        }
        onOrderDetailActivityBackListener?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ft = supportFragmentManager.beginTransaction()
        supportActionBar?.title = getString(R.string.daipai_order_detail)
        supportActionBar?.hide()
        // Looking the fragment up by tag reuses one restored after recreation, so a second copy is
        // not stacked on top.
        var detailFragment: Fragment? = supportFragmentManager
                .findFragmentByTag(OrderDetailFragment::class.java.simpleName)
        if (detailFragment == null) {
            detailFragment = OrderDetailFragment.newInstance(supplyOrderNo, orderType, fromClassName)
            ft.add(android.R.id.content, detailFragment, OrderDetailFragment::class.java.simpleName).commit()
        } else {
            ft.show(detailFragment).commit()
        }
        // The window flags are set after the fragment transaction is committed.
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        // With a listener set, it receives the new intent instead of super.onNewIntent.
        if (onOrderDetailActivityNewIntentListener == null) {
            super.onNewIntent(intent)
            return
        }
        onOrderDetailActivityNewIntentListener?.onNewIntent(intent)
    }

    interface OnOrderDetailActivityBackListener {
        fun onBackPressed()

    }

    interface OnOrderDetailActivityNewIntentListener {
        fun onNewIntent(intent: Intent?)
    }
}
