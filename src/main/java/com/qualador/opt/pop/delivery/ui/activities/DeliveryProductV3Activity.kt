/*
 * Shows the shipping screen for one shipment number passed in the launch extras. onCreate fetches
 * the shipment info, then initView builds a pager with a courier-delivery page and, only when the
 * response offers self-delivery methods, a self-delivery page. Each page then receives the loaded
 * response. The refresh callbacks toggle the logistics rebate banner and tip views.
 * refreshLogisticsRebate stores hasLogisticsRebate, which refreshTipView reads, so the tip state
 * depends on the last rebate refresh. The field resp holds the last loaded data, and both
 * delivery-type getters filter it.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.insured.InsuredViewModel
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.widget.span.CenterRelativeSizeSpan
import com.qualador.opt.pop.R
import com.qualador.opt.pop.databinding.ActivityProductDeliveryV3Binding
import com.qualador.opt.pop.delivery.ui.data.DeliveryMethodType
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductViewModel
import com.qualador.opt.pop.delivery.ui.data.LogisticsRebateEquity
import com.qualador.opt.pop.delivery.ui.fragments.DeliveryProductFragment
import com.qualador.opt.pop.delivery.ui.fragments.SelfDeliveryFragment

class DeliveryProductV3Activity : BaseActivity(), IRefreshDeliveryInfo {

    companion object {
        /**
         * @param shipmentNo  订单号
         * @param isReschedule  是否改约
         * @param businessTagCode  业务标识
         */
        @JvmStatic
        fun start(
            context: Context,
            shipmentNo: String,
            isReschedule: Boolean = false,
            businessTagCode: Int = -1
        ) {
            // The extra keys written here must match the ones the lazy properties below read back.
            val intent = Intent(context, DeliveryProductV3Activity::class.java)
            intent.putExtras(Bundle().apply {
                putString("args_key_shipment_no", shipmentNo)
                putBoolean("args_key_isReschedule", isReschedule)
                putInt("args_key_business_code", businessTagCode)
            })
            context.startActivity(intent)
        }
    }

    /**
     * Each launch value is read once, on first use; a missing extra yields "", false or -1.
     */
    private val shipmentNo by lazy { intent.extras?.getString("args_key_shipment_no", "") ?: "" }

    private val isReschedule by lazy {
        intent.extras?.getBoolean("args_key_isReschedule", false) ?: false
    }

    /**
     * 业务标识
     */
    private val businessTagCode by lazy {
        intent.extras?.getInt("args_key_business_code", -1) ?: -1
    }

    private var deliveryProductFragment: DeliveryProductFragment? = null
    private var selfDeliveryFragment: SelfDeliveryFragment? = null

    private val viewBinding by lazy {
        ActivityProductDeliveryV3Binding.inflate(layoutInflater)
    }

    /**
     * The factory builds the view model directly rather than fetching it from a ViewModelStore, so
     * each activity instance gets a new one.
     */
    private val viewModel: DeliveryProductViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(DeliveryProductViewModel::class.java)
    }

    /**
     * 保险 ViewModel
     */
    private val insuredViewModel: InsuredViewModel by lazy {

        // The view model is tied to this shipment by using shipmentNo as its businessNo.
        ViewModelProvider.AndroidViewModelFactory(application).create(InsuredViewModel::class.java).apply {
            setSaleType(true)
            businessNo = shipmentNo
        }
    }

    /**
     * List order is the page order in the pager and the order in which onActivityResult is
     * forwarded.
     */
    private var fragments = mutableListOf<Fragment>()

    /**
     * Set on every result, including failed ones, where it may become null; both type getters and
     * initView read it.
     */
    private var resp: DeliveryProductModelResp? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        registerEventBus()
        supportActionBar?.setTitle("发货")
        // On the first load both fragment fields are still null, so the setShipmentInfo calls
        // inside getShipmentInfo do nothing. Pages created by initView get their data here, after
        // a post to the pager, and only once isAdded shows they are attached.
        getShipmentInfo(shipmentNo) { response ->
            if (response.isSuccessful()) {
                initView(response.data)
                viewBinding.viewPager.post {
                    if (deliveryProductFragment?.isAdded == true) {
                        deliveryProductFragment?.setShipmentInfo(response)
                    }
                    if (selfDeliveryFragment?.isAdded == true) {
                        selfDeliveryFragment?.setShipmentInfo(response)
                    }
                }
            }
        }
    }

    override fun getShipmentInfo(
        shipmentNo: String,
        callback: ((BaseResponse<DeliveryProductModelResp>) -> Unit)?
    ) {
        showProgressLoading()
        // The first lambda shows the error message as a toast. The second stores the data before
        // invoking the callback, so initView can read the delivery types.
        viewModel.getShipmentInfo(shipmentNo).observe(this, safeResultObserver({ error ->
            ToastUtils.showToast(error.msg)
        }, { result ->
            resp = result.data
            if (result.isSuccessful()) {
                deliveryProductFragment?.setShipmentInfo(result)
                selfDeliveryFragment?.setShipmentInfo(result)
            }
            callback?.invoke(result)
        }))
    }

    private var hasLogisticsRebate = false

    override fun refreshLogisticsRebate(
        rebateEquity: LogisticsRebateEquity?,
        deliveryLevel: String?
    ) {
        // The flag is set before the early returns, so a null equity clears it for refreshTipView.
        hasLogisticsRebate = rebateEquity != null
        // The banner is shown even when the equity is null; refreshTipView may hide it again.
        findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_logistic_rebate).visibility = View.VISIBLE
        // Only "V0" picks the plain icon; any other level, including null, picks the level icon.
        if (deliveryLevel == "V0") {
            findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.p_delivery_ic_server)
        } else {
            findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.p_delivery_ic_server_level)
        }


        if (rebateEquity == null) {
            return
        }
        // Any sceneType other than 1 hides the monthly savings line and skips building the text.
        if (rebateEquity.sceneType != 1) {
            findViewById<TextView>(R.id.tv_logistic_rebate_this).visibility = View.GONE
            return
        }
        findViewById<TextView>(R.id.tv_logistic_rebate_this).visibility = View.VISIBLE
        with(findViewById<TextView>(R.id.tv_logistic_rebate_this)) {
            val ssb = SpannableStringBuilder()
            val popSupplyQuantity = rebateEquity.popSupplyQuantity
            val needMoney = rebateEquity.saveAmount.formatMoney().sublitDemical()
            ssb.append("本月已发货${popSupplyQuantity}件，为您节省 ${needMoney} 元")
            // The text ends with a space and one character, so end is the index of that space. For
            // needMoney "12.5", start = end - 4 and the span covers exactly "12.5".
            val end = ssb.length - 2
            val start = end - needMoney.length
            // With INCLUSIVE_EXCLUSIVE, text inserted at start would join the span, but text
            // inserted at end would not.
            ssb.setSpan(
                CenterRelativeSizeSpan(
                    16,
                    color = Color.WHITE
                ), start,
                end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = SpannedString(ssb)
        }
    }

    override fun refreshTipView(rebateHidePopSwitch: Boolean, hasDeliveryFeeTip: Boolean) {
        val keyValue = OptCaseManager.getKeyValue("pop_delivery_fee_tips1_android")
        val tipValue = keyValue?.value
        // The tip text appears only when the configured value is non-blank and neither flag is
        // set.
        if (tipValue.isNullOrBlank() || rebateHidePopSwitch || hasDeliveryFeeTip) {
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).gone()
        } else {
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).visible()
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).text = tipValue
        }
        // The hide switch wins. Otherwise the banner follows hasLogisticsRebate, which stays false
        // until a non-null equity has been refreshed.
        if (rebateHidePopSwitch) {
            findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_logistic_rebate).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility =
                if (hasLogisticsRebate) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_logistic_rebate).visibility =
                if (hasLogisticsRebate) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every page in the list gets the result, whether or not it started the request.
        fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView(resp: DeliveryProductModelResp?) {
        val slidingTabLayout = viewBinding.slidingTabLayout
        // The list is cleared and the tabs are hidden first, so a repeated call rebuilds the pages
        // from the current resp.
        fragments.clear()
        slidingTabLayout.gone()

        val productFragment = DeliveryProductFragment().apply {
            // The pages get the shipment number and reschedule flag, but not businessTagCode.
            arguments = Bundle().apply {
                putString("args_key_shipment_no", shipmentNo)
                putBoolean("args_key_isReschedule", isReschedule)
            }
        }
        deliveryProductFragment = productFragment
        fragments.add(productFragment)

        // The second page and the tab strip appear only when resp contains at least one YYZX
        // method.
        if (getSelfDeliveryTypes().isNotEmpty()) {
            val selfFragment = SelfDeliveryFragment().apply {
                arguments = Bundle().apply {
                    putString("args_key_shipment_no", shipmentNo)
                    putBoolean("args_key_isReschedule", isReschedule)
                }
            }
            selfDeliveryFragment = selfFragment
            fragments.add(selfFragment)
            slidingTabLayout.visible()
        }
        // Each call makes a new adapter. Two titles are always passed, even when only one page
        // exists.
        val adapter = DeliveryPagerAdapter(supportFragmentManager)
        viewBinding.viewPager.adapter = adapter
        adapter.setFragmentListAndNotify(fragments, listOf("发快递", "自己送"))

        // The tab strip is rebound to the pager and refreshed after the adapter receives its
        // pages.
        slidingTabLayout.setViewPager(viewBinding.viewPager)
        slidingTabLayout.notifyDataSetChanged()
    }

    override fun getDeliveryProductTypes(): List<DeliveryProductModelResp.DeliveryMethod> {
        // Returns an empty list while no data has loaded. Otherwise it keeps the SF, JD and QZZD
        // methods in their response order.
        val deliveryMethods = resp?.deliveryMethods ?: return emptyList()
        val list = mutableListOf<DeliveryProductModelResp.DeliveryMethod>()
        deliveryMethods.forEach {
            if (it.type == DeliveryMethodType.SF.type
                || it.type == DeliveryMethodType.JD.type
                || it.type == DeliveryMethodType.QZZD.type
            ) {
                list.add(it)
            }
        }
        return list
    }

    override fun getSelfDeliveryTypes(): List<DeliveryProductModelResp.DeliveryMethod> {
        // Only YYZX methods count as self-delivery; an empty result leaves the activity with the
        // single courier page.
        val deliveryMethods = resp?.deliveryMethods ?: return emptyList()
        val list = mutableListOf<DeliveryProductModelResp.DeliveryMethod>()
        deliveryMethods.forEach {
            if (it.type == DeliveryMethodType.YYZX.type) {
                list.add(it)
            }
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate.
        unregisterEventBus()
    }
}
