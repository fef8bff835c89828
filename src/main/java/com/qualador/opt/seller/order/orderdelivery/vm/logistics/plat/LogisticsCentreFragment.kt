/*
 * Lets the seller send an order to a platform operational centre, building on
 * LogisticsPlatFragment. onCreateView inflates the layout, and onViewCreated then calls initView,
 * which needs the inflated btn_submit. The submit button stays disabled while the selected centre
 * has no address, and it is re-checked on each address change. doSubmit builds a home-delivery
 * request from fragmentExtra and the selected centre and hands it to submitLogistics.
 * jumpAfterSubmit opens the success screen using the same centre's address and contact data.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSuccessActivity
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsSuccessModel
import kotlinx.android.synthetic.main.fragment_logistics_centre.*

class LogisticsCentreFragment : LogisticsPlatFragment() {

    override fun getTips(): String {
            // Uses the base tips when they are non-empty, then the remote config value, and
            // finally an empty string.
            var tips = super.getTips()
            if (tips.isEmpty()) {
                tips = OptCaseManager.getKeyValue("opt_logist_sendCenter_iandroid")?.value ?: ""
            }
            return tips
        }

    override fun showAllAddress(): Boolean = true

    // Resolved from the inflated layout, so it is only usable once onCreateView has returned a
    // view.
    override fun getPlatformAddressContainer(): ViewGroup {
        return fl_platform_container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, then initView, whose synthetic view lookups need the fragment's view.
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logistics_centre, container, false)
    }

    private fun initView() {
        // A null fragmentExtra counts as not redo, so the normal confirm-delivery string is shown.
        btn_submit.setMainText(
                if (fragmentExtra?.redo == true) "确认修改" else getString(R.string.confirm_delivery))

        btn_submit.setOnClickListener {
            SensorSet.trackConfirmSubmit(it)
            doSubmit()
        }
        // Disabled when no centre is selected or its address is null or empty.
        btn_submit.setButtonDisable(getCheckOperationCentre()?.operationalCentreAddress.isNullOrEmpty())
    }

    private fun doSubmit() {
        val mNSubmitLogisticsReqModel = NSubmitLogisticsReqModel()
        mNSubmitLogisticsReqModel.supplyOrderNo = fragmentExtra?.supplyOrderNo ?: ""
        // The logistics type is always HOME_DELIVERY here, and the centre and warehouse ids come
        // from the current selection and may be null.
        mNSubmitLogisticsReqModel.logisticsType = FillLogisticsType.HOME_DELIVERY.type
        mNSubmitLogisticsReqModel.receiveOperationalCentreId = getCheckOperationCentre()?.operationalCentreId
        mNSubmitLogisticsReqModel.warehouseId = getCheckOperationCentre()?.warehouseId
        mNSubmitLogisticsReqModel.type = fragmentExtra?.orderType
        submitLogistics(mNSubmitLogisticsReqModel)
    }

    override fun jumpAfterSubmit() {
        super.jumpAfterSubmit()
        // Missing extras fall back to empty strings, an item count of 0 and an order type of 3.
        // hideDetail compares this fragment's own type property, while the type argument passes
        // fragmentExtra's.
        FillLogisticsSuccessActivity.goIntent(
                requireActivity(),
                LogisticsSuccessModel(
                        FillLogisticsType.HOME_DELIVERY.type,
                        "",
                        getCheckOperationCentre()?.operationalCentreAddress ?: "",
                        getCheckOperationCentre()?.operationalCentreContactName ?: "",
                        getCheckOperationCentre()?.operationalCentreContactPhone ?: "",
                        "",
                        fragmentExtra?.itemCount ?: 0,
                        fragmentExtra?.supplyOrderNo ?: "",
                        fragmentExtra?.orderType ?: 3,
                        seeDetailUrl = successUrl(),
                        type = fragmentExtra?.type,
                        hideDetail = type == LogisticType.externalRepair,
                        quick = fragmentExtra?.quick ?: false
                )
        )
    }

    override fun onAddressChangeCallback(centre: DeliverOperationalCentre) {
        super.onAddressChangeCallback(centre)
        // After the base class handles the change, submit availability is recomputed with the same
        // rule initView uses.
        btn_submit.setButtonDisable(this.getCheckOperationCentre()?.operationalCentreAddress.isNullOrEmpty())
    }
}
