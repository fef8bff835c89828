/*
 * Runs the return-goods flow inside one content container. It first shows
 * SelectReturnReasonFragment, built from the product serial number and the parcelable product info
 * in the launching intent. When a SwitchReturnFragmentEvent arrives on EventBus, it replaces that
 * fragment with ApplyReturnGoodsFragment. A String event equal to EVENT_REFRESH_ALL closes the
 * screen. The companion builds the extras Bundle whose keys onCreate reads back.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.ui

import android.os.Bundle
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.applyreturn.model.SwitchReturnFragmentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyReturnGoodsActivity : BaseActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(event: String) {
        // Any other String posted on the bus is ignored, so only this exact value closes the
        // screen.
        if (event == "EVENT_REFRESH_ALL") {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_return_goods)
        // Must stay paired with unregisterEventBus in onDestroy, or the bus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        registerEventBus()
        supportFragmentManager.beginTransaction().run {
            // The tag lookup reuses a fragment the manager already holds, for example one restored
            // after recreation, instead of adding a second copy. A missing serial number becomes
            // an empty string.
            when (val fragment = supportFragmentManager.findFragmentByTag(SelectReturnReasonFragment::class.java.simpleName)) {
                null -> add(
                    R.id.content,
                    SelectReturnReasonFragment.newInstance(
                        intent.getStringExtra("KEY_ARG_PRODUCT_SERIAL_NO") ?: "",
                        intent.getParcelableExtra("KEY_INFO_MODEL_ID")
                    ),
                    SelectReturnReasonFragment::class.java.simpleName
                )

                else -> show(fragment)
            }
        }.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.run {
            title = "确认退货"
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragment(event: SwitchReturnFragmentEvent) {
        supportFragmentManager.beginTransaction().run {
            when (val fragment = supportFragmentManager.findFragmentByTag(ApplyReturnGoodsFragment::class.java.simpleName)) {
                // The new fragment gets the reason id as text through toString, with the typed
                // reason alongside it.
                null -> replace(
                    R.id.content,
                    ApplyReturnGoodsFragment.newInstance(
                        intent.getStringExtra("KEY_ARG_PRODUCT_SERIAL_NO") ?: "",
                        event.reasonId.toString(),
                        event.input_reason
                    )
                )

                else -> show(fragment)
            }
        }.commit()
    }

    companion object{
        @JvmStatic
        fun setArguments(productSerialNo: String, reasonId: String?,info : ProductItem?): Bundle {
            return Bundle().apply {
                putString("KEY_ARG_PRODUCT_SERIAL_NO", productSerialNo)
                putString("KEY_ARG_REASON_ID", reasonId)
                putParcelable("KEY_INFO_MODEL_ID", info)
            }
        }
    }
}
