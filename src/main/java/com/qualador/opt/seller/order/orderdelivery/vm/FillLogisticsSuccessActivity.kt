/*
 * Shows the result screen after a delivery or logistics form is submitted, driven by a
 * LogisticsSuccessModel that goIntent puts in the intent under "ARGS_DATA". onCreate reads that
 * model, fills the views through initView, then posts sticky EventBus events so other screens can
 * refresh. The logisticsType picks the status text, which block is hidden, the address block's top
 * margin and the summary text. For repair orders, both leaving the screen and the detail button
 * open the repair order list deep link; otherwise the detail button opens a detail URL or
 * OrderDetailActivity.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.CustomAdapterBaseHeight
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import kotlinx.android.synthetic.main.activity_filllogistics_success.*
import org.greenrobot.eventbus.EventBus

class FillLogisticsSuccessActivity : BaseActivity(), CustomAdapterBaseHeight{

    companion object {

        /**
         * The "ARGS_DATA" key must match the one read in onCreate, or data stays null.
         */
        fun goIntent(context: Context, data: LogisticsSuccessModel) {
            val intent = Intent(context, FillLogisticsSuccessActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("ARGS_DATA", data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getScreenUrl(): String {
        return "phtapp://seller/publish/delivery/success"
    }

    /**
     * Null when the extra is missing; every read is null-safe, so the text fields are set to null
     * and initView takes its else branch.
     */
    private var data: LogisticsSuccessModel? = null

    override fun onBackPressed() {
        // super runs first, then goBack, so the tv_finish click and the system back button both
        // take the repair-list route.
        super.onBackPressed()
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filllogistics_success)
        data = intent?.extras?.getParcelable("ARGS_DATA");
        initView()
        //刷新订单列表
        EventBus.getDefault().postSticky(RefreshOrderList())
        // Sticky posts stay held by EventBus, so subscribers that register later still get them;
        // subscribers must accept plain String events.
        EventBus.getDefault().postSticky("EVENT_REFRESH_ALL")
        EventBus.getDefault().postSticky("EVENT_SWITCH_FINISH_CONFIRM_DELVERY_AND_LOGISTICS_ACTIVITY")
    }

    private fun goBack() {
        // The order counts as a repair when either type or orderType equals the repair code.
        val hideShowOrderButton =
            data?.type == LogisticType.repair.type || data?.orderType == LogisticType.repair.type
        if (hideShowOrderButton) {
            DeepLinkContract.reactNativeRepairOrderList().asUri()?.launch(
                this, { finish() }
            )
        } else {
            finish()
        }
    }

    private fun initView() {
        // Example: a logisticsType of 0x02 hides the time box, sets a 12dp top margin and formats
        // the self_send text with itemCount, using 0 when itemCount is null.
        val mContent = when (data?.logisticsType) {
            FillLogisticsType.HOME_DELIVERY.type -> {
                tv_submit_status.text = getString(R.string.submit_success)
                ll_logistics_company.gone()
                setBottomBlockMargin(false)
                getString(R.string.fill_logistics_success_tip_centre, data?.itemCount ?: 0)
            }
            FillLogisticsType.SEND_TO_SITE.type -> {
                tv_submit_status.text = getString(R.string.submit_success)
                ll_logistics_company.gone()
                setBottomBlockMargin(false)
                getString(R.string.fill_logistics_success_tip_presite, data?.itemCount ?: 0)
            }
            FillLogisticsType.LOGISTICS_DELIVERY.type -> {
                tv_submit_status.text = getString(R.string.submit_success)
                ll_box_logistics_time.gone()
                setBottomBlockMargin(true)
                getString(R.string.fill_logistics_success_tip_self_send, data?.itemCount ?: 0)
            }
            // Unlike the other known types, this branch hides no block.
            FillLogisticsType.CALL_DELIVERY_SELF.type -> {
                tv_submit_status.text = getString(R.string.appointment_success)
                setBottomBlockMargin(true)
                getString(R.string.fill_logistics_success_tip_sf, data?.itemCount ?: 0)
            }
            else -> {
                tv_submit_status.text = getString(R.string.submit_success)
                setBottomBlockMargin(true)
                ""
            }
        }
        tv_logistics_company.text = data?.expressCompanyName
        tv_time.text = data?.appointmentTime
        tv_sf_code.text = data?.expressNo
        tv_count.text = mContent
        tv_address.text = data?.contactAddress
        tv_name.text = data?.contactName
        tv_phone.text = data?.contactPhone
        tv_finish.setOnClickListener {
            // A quick external repair first opens the repair order list, then still goes through
            // onBackPressed and goBack.
            if (data?.orderType == LogisticType.externalRepair.type && data?.quick == true) {
                DeepLinkContract.repairOrderListUrl().asUri()?.launch()
            }
            onBackPressed()
        }
        tv_sf_code.setOnClickListener {
            data?.expressNo.toString().clipboard(this)
        }

        // A null hideDetail keeps the button visible.
        btn_view_detail.visibility =if (data?.hideDetail == true)View.GONE else View.VISIBLE
        btn_view_detail.setOnClickListener {
            val hideShowOrderButton =
                data?.type == LogisticType.repair.type || data?.orderType == LogisticType.repair.type
            if (hideShowOrderButton) {
                DeepLinkContract.reactNativeRepairOrderList().asUri()?.launch(
                    this, { finish() }
                )
            } else {
                // The repair check wins over seeDetailUrl, and an empty URL falls back to the
                // native detail screen.
                if (!data?.seeDetailUrl.isNullOrEmpty()) {
                    data?.seeDetailUrl?.asUri()?.launch(this, {
                        finish()
                    })
                } else {
                    val intent = Intent(
                        this, OrderDetailActivity::class.java
                    )
                    // If supplyOrderNo or orderType is null, "" and 3 are passed instead, along
                    // with this screen's simple class name.
                    intent.putExtras(
                        OrderDetailActivity.setArgument(
                            data?.supplyOrderNo ?: "",
                            data?.orderType ?: 3, this::class.java.simpleName
                        )
                    )
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun setBottomBlockMargin(isTopMargin: Boolean = true) {
        // This cast needs the block's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val params = ll_box_logistics_address.layoutParams as LinearLayout.LayoutParams
        params.topMargin = if (isTopMargin) dp2px(12F).toInt() else 0
        // The params must be set back for the new margin to take effect.
        ll_box_logistics_address.layoutParams = params
    }
}
