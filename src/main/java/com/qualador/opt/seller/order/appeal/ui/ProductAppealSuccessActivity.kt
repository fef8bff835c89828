/*
 * Shows a confirmation screen after a product appeal and uses EventBus to tell other screens to
 * reload. onCreate inflates the layout, wires the toolbar and success button, then posts a
 * product-list refresh. The success button posts three more refresh events before closing, while
 * the toolbar back icon just closes. A lazily created presenter is stopped alongside the activity.
 */
package com.qualador.opt.seller.order.appeal.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.invisible
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.order.productlist.presenter.ProductLevelPresenter
import org.greenrobot.eventbus.EventBus

class ProductAppealSuccessActivity : BaseActivity(), View.OnClickListener {
    private val productLevelPresenter by lazy { ProductLevelPresenter() }

    companion object {
        /**
         * Builds the launch extras for this screen, with the product number stored under a fixed
         * string key.
         */
        fun setArguments(productNo: String): Bundle {
            val mBundle = Bundle()
            mBundle.putString("KEY_PRODUCT_NO_FLAG", productNo)
            return mBundle
        }
    }

    private fun initView() {
        // The title is blanked and the right toolbar icon hidden, so only the back icon stays
        // active.
        findViewById<TextView>(R.id.tool_bar_middle_tv).text = ""
        findViewById<ImageView>(R.id.tool_bar_left_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.tool_bar_right_img).invisible()
        findViewById<TextView>(R.id.apply_success_tv).setOnClickListener {
            // The two string events are plain String payloads, so subscribers must take a String
            // parameter and compare its value.
            EventBus.getDefault().post(RefreshOrderList())
            //更新待确认下单列表
            EventBus.getDefault().post("EVENT_BATCH_WAIT_CONFIRM_UPDATE")
            EventBus.getDefault().post("EVENT_REFRESH_ALL")
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tool_bar_left_img -> finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_appeal_success)
        initView()
        // This runs on every creation of the activity, including recreation, so the product list
        // may be asked to refresh more than once.
        EventBus.getDefault().post(ProductListRefreshEvent())
    }

    override fun onStop() {
        super.onStop()
        productLevelPresenter.onStop()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
