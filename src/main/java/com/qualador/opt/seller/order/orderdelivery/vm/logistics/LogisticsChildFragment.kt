/*
 * Base fragment for the logistics child screens. It reads its settings from the arguments bundle
 * built by initBundle and shares a LogisticViewModel scoped to the host activity. It gives
 * subclasses helpers for choosing operational centres, appointment times and tips. submitLogistics
 * stamps the supply order number and observes the view model result. If the result data is true,
 * it saves the region to shared preferences, posts RefreshOrderList and calls jumpAfterSubmit;
 * otherwise it shows the message as a toast. Between onCreate and onDestroy it listens on EventBus
 * so that a "SELLER_REJECT_ADDRESS" event reloads the return info through setReturnInfo.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.order.orderdelivery.LogisticsEnum
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.vm.AppointmentTimeResp
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticModelFactory
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticViewModel
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsFragmentExtra
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingMethodResp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LogisticsChildFragment : BaseFragment() {

    val fragmentExtra: LogisticsFragmentExtra? by lazy {
        arguments?.getParcelable("extra_fragment")
    }

    protected val shippingMethod: ShippingMethodResp? by lazy {
        arguments?.getParcelable("extra_ship_method")
    }

    val type: LogisticType by lazy {
        // With no arguments, 0 is passed to typeOf. If only the key is missing, the default is
        // LogisticType.opt's code.
        LogisticType.typeOf(arguments?.getInt("EXT_TYPE", LogisticType.opt.type) ?: 0)
    }

    protected val shippingType by lazy {
        arguments?.getInt("shippingType", LogisticType.opt.type) ?: 0
    }

    protected val logisticsType: LogisticsEnum? by lazy {
        // A missing key passes -10086 to getEnumByCode. Null arguments leave this null.
        arguments?.getInt("logistics_enum_type", -10086)?.let { LogisticsEnum.getEnumByCode(it) }
    }

    protected val logisticViewModel by lazy {
        // Scoping to the activity lets every child fragment of the same activity share one view
        // model and its toDeliveryResp. First access needs the fragment to be attached.
        ViewModelProvider(requireActivity(), LogisticModelFactory(type)).get(LogisticViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events arrive only during the fragment's
        // lifetime and are delivered on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRejectAddressChange(event: String) {
        // Only this exact string reloads return info. Other String events on the bus are ignored.
        if (event == "SELLER_REJECT_ADDRESS") {
            updateReturnInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks the first centre of the flat list and the first centre of the first info group
        // before init, so getCheckOperationCentre has a default selection.
        logisticViewModel.toDeliveryResp?.run {
            deliverOperationalCentres?.firstOrNull()?.checked = true
            deliverOperationalCentreInfoList?.firstOrNull()?.deliverOperationalCentres?.firstOrNull()?.checked = true
        }
        init()
    }

    fun quickDelivery(): Boolean {
        // The flat deliverOperationalCentres list is used when the old inspection tag is set or
        // the type is neither opt nor externalRepair. Otherwise the centres nested in each info
        // group are summed. For example, groups holding 1 and 2 centres give 3, so the result is
        // true. A missing response gives false.
        return if (logisticViewModel.useOldInspectionTag || (type != LogisticType.opt && type != LogisticType.externalRepair)) {
            val size = logisticViewModel.toDeliveryResp?.deliverOperationalCentres?.size ?: 0
            size > 1
        } else {
            logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList?.let { centreInfos ->
                var sum = 0
                centreInfos.forEach { sum += it.deliverOperationalCentres.size }
                sum > 1
            } ?: false
        }
    }

    fun getCheckOperationCentre(): DeliverOperationalCentre? {
        // Uses the same branch rule as quickDelivery. Returns null when the response is missing or
        // nothing is checked.
        return if (logisticViewModel.useOldInspectionTag || (type != LogisticType.opt && type != LogisticType.externalRepair)) {
            logisticViewModel.toDeliveryResp?.deliverOperationalCentres?.find { it.checked }
        } else {
            logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList?.find { it.operationalCentreChecked() }?.getCheckedCentre()
        }
    }

    open fun getTips(): String {
        // A shippingType of 1 always yields an empty tip. Otherwise it uses the province detail's
        // tipsDesc, or empty when that is absent.
        return if (shippingType == 1) "" else logisticViewModel.getProvinceDetail()?.tipsDesc ?: ""
    }

    /**
     * 获取物流预约时间
     * */
    fun getLogisticsAppointDateTimes(): List<AppointmentTimeResp>? {
        // For opt and externalRepair, it picks the logisticsAppointTimes entry whose logisticsCode
        // matches logisticsType's deliveryType. A null logisticsType matches only entries with a
        // null code.
        return if (type == LogisticType.opt || type == LogisticType.externalRepair) {
            logisticViewModel.toDeliveryResp?.logisticsAppointTimes
                ?.find { it.logisticsCode == logisticsType?.deliveryType }?.appointTimes
        } else {
            logisticViewModel.toDeliveryResp?.shipmentAppointmentDateTimes
        }
    }

    open fun init() {

    }

    fun updateReturnInfo() {
        // Returns early without a view, because viewLifecycleOwner is needed to tie the
        // observation to the view's lifetime.
        view ?: return
        logisticViewModel.getReturnInfo().observe(viewLifecycleOwner, safeResultObserver {
            setReturnInfo(it.data)
        })
    }

    open fun setReturnInfo(returnInfoDataModel: ReturnInfoDataModel?) {}

    fun saveDeliveryProvince2sp(
        provinceId: Int?,
        provinceName: String = "",
        cityId: Int?,
        cityName: String = "",
        districtId: Int?,
        districtName: String = ""
    ) {
        // Missing ids are stored as -1 so the int entries are always written.
        SharedPreUtils.saveInt("provinceId", provinceId ?: -1)
        SharedPreUtils.saveString("provinceName", provinceName)
        SharedPreUtils.saveInt("cityId", cityId ?: -1)
        SharedPreUtils.saveString("cityName", cityName)
        SharedPreUtils.saveInt("districtId", districtId ?: -1)
        SharedPreUtils.saveString("districtName", districtName)
    }

    fun submitLogistics(submitLogisticsReqModel: NSubmitLogisticsReqModel) {
        view ?: return
        showProgressLoading()
        // Overwrites any order number the caller set, using empty when there is no extra.
        submitLogisticsReqModel.supplyOrderNo = fragmentExtra?.supplyOrderNo ?: ""
        logisticViewModel.submitLogisticsInfo(submitLogisticsReqModel)
            .observe(viewLifecycleOwner,
                safeResultObserver { bean: BaseResponse<Boolean> ->
                    afterSubmitLogistics(bean.data!!, bean.resultMessage ?: "")
                })
    }

    private fun afterSubmitLogistics(data: Boolean, message: String = "") {
        // Hidden before branching, so loading ends on both success and failure.
        hideProgressLoading()
        if (data) {
            // The saved region comes from fragmentExtra, not from the submitted request.
            saveDeliveryProvince2sp(
                fragmentExtra?.provinceId,
                fragmentExtra?.provinceName ?: "",
                fragmentExtra?.cityId,
                fragmentExtra?.cityName ?: "",
                fragmentExtra?.districtId,
                fragmentExtra?.districtName ?: ""
            )
            EventBus.getDefault().post(RefreshOrderList())
            jumpAfterSubmit()
        } else {
            ToastUtils.showToast(message)
        }
    }

    open fun jumpAfterSubmit() {

    }

    fun successUrl(): String? {
        // opt and externalRepair have no link. dm and repair open the order detail, and
        // batch_purchase opens the batch purchase order. Any type returns null when supplyOrderNo
        // is missing.
        return when (type) {
            LogisticType.opt, LogisticType.externalRepair -> null
            LogisticType.dm, LogisticType.repair -> fragmentExtra?.supplyOrderNo?.let { DeepLinkContract.reactToPPdOrderDetail(it) }
            LogisticType.batch_purchase -> fragmentExtra?.supplyOrderNo?.let { DeepLinkContract.reactToBatchPurchaseOrder(it) }
        }
    }

    /** 获取物流类型 */
    fun getLogisticsTypeValue(): LogisticType {
        return type
    }

    companion object {
        /**
         * The keys must match those read by the lazy properties. logisticsType is the raw code
         * later resolved through LogisticsEnum.getEnumByCode.
         */
        fun initBundle(
            extra: LogisticsFragmentExtra?,
            method: ShippingMethodResp,
            type: LogisticType,
            shippingType: Int,
            logisticsType: Int
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("extra_fragment", extra)
            bundle.putParcelable("extra_ship_method", method)
            bundle.putInt("EXT_TYPE", type.type)
            bundle.putInt("shippingType", shippingType)
            bundle.putInt("logistics_enum_type", logisticsType)
            return bundle
        }
    }
}
