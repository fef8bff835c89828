/*
 * Books a courier pickup for a supply order. The seller supplies a pickup address, picks a date
 * and time from the appointment slots, and, for the opt type, may enter an insured value. After
 * confirming, the fragment sends a FillLogisticsSfsubmitReq and opens the success screen.
 * setReturnInfo, the time-popup callback and the insured-price listeners each write shared state
 * (mAddress, the selected* fields, the insured view). Each then calls refreshSubmitButton, so the
 * submit button is enabled only when that state is complete. doSubmit reads the same fields when
 * it builds the request, so it sends whatever they hold when the seller confirms.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.lib_delivery_time_picker.widget.DeliveryDayModel
import com.qualador.lib_delivery_time_picker.widget.DeliveryTimeModel
import com.qualador.lib_delivery_time_picker.widget.TimePopupWindowWidget
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.insured.InsuredViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.InsuredPriceView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSfSubmitResp
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSfsubmitReq
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSuccessActivity
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsSuccessModel
import com.qualador.opt.seller.order.orderdelivery.vm.SenderInfo
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.rensalia.button.widget.OptWrapperButton

class LogisticsPickUpFragment : LogisticsPlatFragment() {
    /**
     * Day name from the time popup; refreshSubmitButton checks it, but it is never sent.
     */
    private var selectedDate: String? = null
    /**
     * Date string from the popup; this value, not selectedDate, goes into the request as
     * bookingDate.
     */
    private var selectedDataDt: String? = null
    /**
     * Time string from the popup; it is sent as bookTime and is also required for the button to be
     * enabled.
     */
    private var selectedTime: String? = null
    private var selectDayModel: DeliveryDayModel? = null
    /**
     * Latest pickup address from setReturnInfo; doSubmit builds and sends the request only when
     * this is non-null.
     */
    private var mAddress: ReturnInfoDataModel? = null

    /**
     * Built on first access through the factory and configured for this order, so shippingMethod
     * and fragmentExtra are read at that moment rather than when the fragment is created.
     */
    private val insuredViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(InsuredViewModel::class.java).apply {
                setSaleType(false)
                logisticsCoop = shippingMethod?.logisticsCoop
                businessNo = fragmentExtra?.supplyOrderNo
            }
    }
    /**
     * Original reminder text, kept so setInsuredPrompt(false) can restore it after the discount
     * prompt has replaced it.
     */
    private var insuredPrompt: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_logistics_pick_up, container, false)
    }

    override fun init() {
        super.init()
        AhsLogger.debug("物流信息：" + logisticViewModel)
        // The insured section is set up and the return info requested before the listeners below
        // are attached.
        initInsuredView()
        updateReturnInfo()
        requireView().findViewById<LinearLayout>(R.id.pickUpAddressLayout).setOnClickListener {
            // The executor is installed before AccountApi is generated, so the
            // getAccountSellerAddressRouter call runs through RouterExecutor.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(AccountApi::class.java)
                .getAccountSellerAddressRouter(AccountSellerAddress())
                .launch()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_choose_time).setOnClickListener {
            // A null slot list is treated as empty.
            val appointmentTimeResps = getLogisticsAppointDateTimes() ?: arrayListOf()
            // Each appointment date becomes a DeliveryDayModel with no day selected, and each of
            // its time strings becomes an unselected DeliveryTimeModel.
            val deliveryTimeModels = appointmentTimeResps.map { deliveryDate ->
                DeliveryDayModel(
                    deliveryDate.appointmentDate,
                    deliveryDate.appointmentDateDesc,
                    "",
                    false,
                    deliveryDate.appointmentTime.map {
                        DeliveryTimeModel(
                            it,
                            false
                        )
                    },
                )
            }
            // The popup is skipped only when there are no slots and no earlier choice. With an
            // earlier choice, it opens even if the slot list is empty.
            if (deliveryTimeModels.isEmpty() && selectDayModel == null) {
                return@setOnClickListener
            }
            TimePopupWindowWidget().show(
                requireActivity(),
                requireView().findViewById(R.id.ll_bottom),
                deliveryTimeModels,
                selectDayModel,
            ) {
                // The chosen model is kept so the popup can reopen on it, and its day name, date
                // and time are copied into the fields the button check and the request use.
                selectDayModel = it
                selectedDate = it.dayName
                selectedDataDt = it.date
                selectedTime = it.time
                selectDayModel = it
                // For example, a pick of day "明天", date "05-12", time "9:00-11:00" is shown as
                // that day, date and time after the label.
                requireView().findViewById<TextView?>(R.id.tv_time_desc)?.text =
                    "上门时间：${it.dayName} ${it.date}  ${it.time}"
                refreshSubmitButton()
            }
        }

        requireView().findViewById<OptWrapperButton>(R.id.btn_submit).apply {
            // In redo mode the button reads as a change confirmation instead of the usual confirm
            // label.
            setMainText(if (fragmentExtra?.redo == true) "确认修改" else getString(R.string.confirm_delivery))
            setOnClickListener {
                SensorSet.trackConfirmBook(this)
                doSubmit()
            }
        }
    }

    private fun doSubmit() {
        // The request is built and sent only after the seller accepts this dialog, which shows the
        // date and time about to be booked.
        requireActivity().showAskDialog(
            title = "确认预约",
            msg = "预约上门时间:\n" + selectedDataDt + " " + selectedTime,
            confirm = "确认",
        ) {
            showProgressLoading()

            mAddress?.let {
                val bookingDate = selectedDataDt ?: ""
                val bookTime = selectedTime ?: ""
                // With no operation centre checked, warehouseId falls back to -1 while
                // logisticsWarehouseId stays null.
                val warehouseId = getCheckOperationCentre()?.operationalCentreId ?: -1
                val logisticsWarehouseId = getCheckOperationCentre()?.warehouseId
                // choseRegionId is taken from the current value of logisticViewModel.province.
                val logisticsCompanyId = logisticViewModel.province.value
                val demandOrderNo = fragmentExtra?.supplyOrderNo ?: ""
                // The sent address joins mergeAddress and returnAddress with a space. The
                // on-screen text in setReturnInfo joins them with no space.
                val senderAddress = "${it.mergeAddress} ${it.returnAddress}"
                val senderContactPhone = it.contactPhone
                val senderPseudonym = it.contactName
                val senderDivisionInfo = it.returnRegionId
                val senderInfo =
                    SenderInfo(senderAddress, senderPseudonym, senderContactPhone, senderDivisionInfo)

                val deliveryType = logisticsType?.deliveryType
                // declaredAmount is null when the insured view is absent or holds no price.
                val price = requireView().findViewById<InsuredPriceView?>(R.id.insured_price)?.getPrice()

                // If the request fails, the error message is shown in a dialog. If it succeeds,
                // the region from fragmentExtra is saved, with names defaulting to empty strings,
                // and then the success model is built.
                logisticViewModel.submitAppointmentSF(
                    FillLogisticsSfsubmitReq(
                        bookingDate,
                        bookTime,
                        warehouseId,
                        logisticsWarehouseId,
                        senderInfo = senderInfo,
                        supplyOrderNo = demandOrderNo,
                        choseRegionId = logisticsCompanyId,
                        logicsCode = deliveryType,
                        declaredAmount = price
                    )
                ).observe(viewLifecycleOwner, safeResultObserver({ error: Result.Error ->
                    requireActivity().showAskDialog(
                        title = "提示",
                        msg = error.msg,
                        null,
                        confirm = "确认"
                    )
                }) { result: BaseResponse<FillLogisticsSfSubmitResp> ->
                    saveDeliveryProvince2sp(
                        fragmentExtra?.provinceId,
                        fragmentExtra?.provinceName ?: "",
                        fragmentExtra?.cityId,
                        fragmentExtra?.cityName ?: "",
                        fragmentExtra?.districtId,
                        fragmentExtra?.districtName ?: ""
                    )
                    // The response data is asserted non-null. orderType defaults to 3 when
                    // fragmentExtra has none, and hideDetail is true only for externalRepair.
                    LogisticsSuccessModel(
                        logisticsType = FillLogisticsType.CALL_DELIVERY_SELF.type,
                        appointmentTime = result.data!!.appointmentTime,
                        contactAddress = result.data!!.contactAddress,
                        contactName = result.data!!.contactName,
                        contactPhone = result.data!!.contactPhone,
                        expressNo = result.data!!.expressNo,
                        itemCount = result.data!!.itemCount,
                        supplyOrderNo = result.data!!.supplyOrderNo,
                        orderType = fragmentExtra?.orderType ?: 3,
                        expressCompanyName = result.data!!.logisticsCoopName,
                        seeDetailUrl = successUrl(),
                        type = fragmentExtra?.type,
                        hideDetail = type == LogisticType.externalRepair,
                        quick = fragmentExtra?.quick == true
                    ).also {
                        // The model is handed to FillLogisticsSuccessActivity through goIntent.
                        FillLogisticsSuccessActivity.goIntent(
                            requireActivity(),
                            it
                        )
                    }
                })
            }
        }
    }

    // 初始化保价
    private fun initInsuredView() {
        val insuredRemindV2 = shippingMethod?.insuredRemindV2
        // The insured section is shown only for LogisticType.opt with a non-blank reminder; in
        // every other case it is hidden.
        if (type == LogisticType.opt && !insuredRemindV2.isNullOrBlank()) {
            insuredPrompt = insuredRemindV2
            requireView().findViewById<LinearLayout>(R.id.ll_insured_price).visible()
            requireView().findViewById<InsuredPriceView>(R.id.insured_price).apply {
                setPromptText(insuredRemindV2)
                // Each price change updates the view-model amount, switches the prompt depending
                // on whether a price exists, and rechecks the button.
                setOnPriceChangeListener {
                    insuredViewModel.updateAmount(it)
                    setInsuredPrompt(it != null)
                    refreshSubmitButton()
                }
            }
            // Each predicted price is pushed into the view; a non-null value switches to the
            // discount prompt.
            insuredViewModel.getPredictPriceFlow().asLiveData().observe(this) {
                requireView().findViewById<InsuredPriceView>(R.id.insured_price)
                    .setPredictPrice(it)
                setInsuredPrompt(it != null)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_insured_price).gone()
        }
    }

    private fun isAddressComplete(): Boolean {
        return mAddress?.let {
            // All four fields must be non-blank, and a null address counts as incomplete.
            !it.mergeAddress.isNullOrBlank() && !it.returnAddress.isNullOrBlank() && !it.contactName.isNullOrBlank() && !it.contactPhone.isNullOrBlank()
        } ?: false
    }

    @SuppressLint("SetTextI18n")
    override fun setReturnInfo(data: ReturnInfoDataModel?) {
        this.mAddress = data
        val addressComplete = isAddressComplete()
        // When the address is missing or incomplete, a placeholder is shown and the contact line
        // is hidden.
        if (data == null || !addressComplete) {
            requireView().findViewById<TextView>(R.id.pickUpAddressTv).text = "请添加取件地址"
            requireView().findViewById<TextView>(R.id.receiverInfoTv).gone()
        } else {
            requireView().findViewById<TextView>(R.id.pickUpAddressTv).text =
                "${data.mergeAddress}${data.returnAddress}"
            requireView().findViewById<TextView>(R.id.receiverInfoTv).apply {
                text = "${data.contactName} ${data.contactPhone}"
                visible()
            }
        }
        // A new address can change whether submission is allowed.
        refreshSubmitButton()
    }

    internal fun refreshSubmitButton() {
        // For externalRepair only the address, date and time are checked. Other types also block
        // submission when insurance is checked but no price was entered.
        if (type == LogisticType.externalRepair) {
            if (isAddressComplete() && !selectedDate.isNullOrBlank() && !selectedTime.isNullOrBlank()) {
                requireView().findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(false)
            } else {
                requireView().findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(true)
            }
        } else {
            // This lookup runs even when ll_insured_price is gone, so the insured view must exist
            // in the layout.
            val insuredView = requireView().findViewById<InsuredPriceView>(R.id.insured_price)
            // For example, checked with an empty price makes this true and disables the button;
            // unchecked makes it false whatever the price.
            val insuredInputError = insuredView.isChecked() && insuredView.getPrice() == null
            if (isAddressComplete() && !selectedDate.isNullOrEmpty() && !selectedTime.isNullOrEmpty() && !insuredInputError) {
                requireView().findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(false)
            } else {
                requireView().findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(true)
            }
        }
    }

    private fun setInsuredPrompt(selectInsured: Boolean) {
        // true shows the discount prompt and help text from the logistics_insured_tip_android case
        // key; false restores insuredPrompt and clears the help text.
        if (selectInsured) {
            requireView().findViewById<InsuredPriceView>(R.id.insured_price).apply {
                setPromptText("(企业折扣价)", true)
                setHelpText(OptCaseManager.getKeyValue("logistics_insured_tip_android")?.value)
            }
        } else {
            requireView().findViewById<InsuredPriceView>(R.id.insured_price).apply {
                setPromptText(insuredPrompt)
                setHelpText(null)
            }
        }
    }

    override fun getPlatformAddressContainer(): ViewGroup {
        return requireView().findViewById<LinearLayout>(R.id.fl_platform_container)
    }

    override fun getTips(): String {
        val tips = super.getTips()
        // When the base class returns empty tips, the opt_logist_sfHome_android case value is used
        // instead, or an empty string if that key has no value.
        return tips.ifEmpty { OptCaseManager.getKeyValue("opt_logist_sfHome_android")?.value ?: "" }
    }
}
