/*
 * Shows a shipment's delivery options and submits either a pickup reservation or a hand-over to an
 * operational centre. Data arrives through setShipmentInfo, which the host activity (an
 * IRefreshDeliveryInfo) feeds after its own fetch via getShipmentInfo. From there
 * refreshDeliveryType, initDeliveryType and refreshTipView set selectMethod and methodModel, and
 * those two fields drive isJdForward and isDeliveryToOperateCenterType across the whole screen.
 * checkButtonStatus recomputes the submit button after each change. The submit button runs either
 * submitDeliveryToOperateCenter or submitConfirm; success opens ShipOrReserveSucceedActivity, and
 * submit errors are routed through parseSubmitError to the error dialogs.
 */
package com.qualador.opt.pop.delivery.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.lib_delivery_time_picker.widget.DeliveryDayModel
import com.qualador.lib_delivery_time_picker.widget.DeliveryTimeModel
import com.qualador.lib_delivery_time_picker.widget.TimePopupWindowWidget
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.isNetworkException
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.insured.InsuredViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.pop.R
import com.qualador.opt.pop.showSettlementDelayDialog
import com.qualador.opt.pop.delivery.events.DeliveryMerchantInfoChangedEvent
import com.qualador.opt.pop.delivery.events.DeliveryOperationEvent
import com.qualador.opt.pop.delivery.models.ShipOrReserveModel
import com.qualador.opt.pop.delivery.ui.activities.DeliveryProductSelfActivity
import com.qualador.opt.pop.delivery.ui.activities.IRefreshDeliveryInfo
import com.qualador.opt.pop.delivery.ui.activities.JDError
import com.qualador.opt.pop.delivery.ui.activities.SFAndJDError
import com.qualador.opt.pop.delivery.ui.activities.SFError
import com.qualador.opt.pop.delivery.ui.activities.ShipOrReserveSucceedActivity
import com.qualador.opt.pop.delivery.ui.data.DeliveryDirectionType
import com.qualador.opt.pop.delivery.ui.data.DeliveryMethodType
import com.qualador.opt.pop.delivery.ui.data.DeliveryOperateCenterReq
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductViewModel
import com.qualador.opt.pop.delivery.ui.data.LogisticsRebateEquity
import com.qualador.opt.pop.delivery.ui.data.ReturnDeliveryAddress
import com.qualador.opt.pop.delivery.ui.data.ReverseDeliverReq
import com.qualador.opt.pop.delivery.ui.data.ReverseDeliverResp
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentreAddress
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.PlatformAddressAdapterV2
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.fragment_product_delivery_pop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**商品交付页面
 */
class DeliveryProductFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments and falls back to an empty string when there are no
     * arguments or the key is absent; it is sent as the order id in every request and success
     * page.
     */
    private val shipmentNo by lazy { arguments?.getString("args_key_shipment_no", "") ?: "" }

    /**
     * False when there are no arguments; passed unchanged as the reschedule flag of
     * ReverseDeliverReq.
     */
    private val isReschedule by lazy { arguments?.getBoolean("args_key_isReschedule") ?: false }

    /**
     * Assigned only when the host activity implements IRefreshDeliveryInfo, and every use is
     * null-safe. Without such a host, getDeliveryProductTypes yields null, the method list stays
     * empty and setShipmentInfo takes the not-supported branch.
     */
    private var refresher: IRefreshDeliveryInfo? = null

    /**
     * AndroidViewModelFactory.create builds a fresh instance on each call, so the lazy delegate is
     * what keeps one instance for this fragment object.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
                .create(DeliveryProductViewModel::class.java)
    }

    /**
     * Configured once on first access with setSaleType(true) and the shipment number; the first
     * access is in initView, so the arguments must already be set by then.
     */
    private val insuredViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
                .create(InsuredViewModel::class.java).apply {
                    setSaleType(true)
                    businessNo = shipmentNo
                }
    }

    /**
     * Rebuilt from the host's list in setShipmentInfo. Tab positions index straight into it, so
     * its order must match the LuBanTabItem list built in initDeliveryType.
     */
    private var deliveryTypeList: MutableList<DeliveryProductModelResp.DeliveryMethod> =
            mutableListOf()

    /**
     * Last non-empty response; submitConfirm reads its method list and return address when
     * building the request.
     */
    private var deliveryModel: DeliveryProductModelResp? = null

    /**
     * Used for display by refreshAddress; the submit request takes the address from deliveryModel
     * instead.
     */
    private var deliveryAddress: ReturnDeliveryAddress? = null

    /**
     * True only when the merged address, contact name and contact phone are all non-empty; it is
     * one of the three conditions for enabling submit.
     */
    private var hasAddress: Boolean = false
    /**
     * Set to true in parseSubmitError when the failed submission used DeliveryMethodType.SF.
     */
    private var isSFError: Boolean = false

    // 京东预约是否出错
    private var isJDError: Boolean = false

    /**
     * Stored by refreshOperationalCenter; isBaoMai is true exactly when this list is non-empty.
     */
    private var deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress>? = null

    /**
     * Current pickup choice, handed back to the picker as its pre-selection; null means nothing
     * picked, which blocks submit unless isJdForward.
     */
    private var selectDayModel: DeliveryDayModel? = null

    // 是否可以享有物流二次报价
    private var hasLogisticsRebate = false

    // 选中的发货方式
    private var selectMethod: DeliveryProductModelResp.DeliveryMethod? = null

    //方便构建最终返回参数
    private var methodModel: DeliveryProductModelResp.DeliveryMethod? = null

    /**
     * Always derived from selectDayModel in setPickTime and sent as the appointment date.
     */
    private var selectedDate: String? = null

    /**
     * Always derived from selectDayModel in setPickTime and sent as the appointment time.
     */
    private var selectedTime: String? = null

    /**
     * Set in refreshDeliveryType; in operational-centre mode the submit button is enabled only
     * when its address is non-blank.
     */
    private var selfDeliverInfo: DeliveryProductModelResp.SelfDeliverInfo? = null

    /**
     * Holds the response desc only when the response type is 20, otherwise an empty string; passed
     * to DeliveryProductSelfActivity when switching to self delivery.
     */
    internal var jump2selfAddressTips: String? = null

    //是否是二次返回，true:需要重新请求数据。
    //场景：编辑地址之后，重新刷新页面
    private var resumeRefresh = false

    /**
     * insuredRemindV2 of the current method, put back as the prompt whenever the predicted price
     * becomes null.
     */
    private var insuredPrompt: String? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The synthetic view accessors used throughout the fragment resolve against this layout.
        return inflater.inflate(R.layout.fragment_product_delivery_pop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is captured only if it implements the interface; all later refresher calls
        // become no-ops otherwise.
        if (activity is IRefreshDeliveryInfo) {
            refresher = activity as IRefreshDeliveryInfo
        }
        // Registration is needed for onDeliveryOperationEvent to receive events on the default
        // bus.
        registerEventBus()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // 如果地址编辑过，重新刷新一下
        if (resumeRefresh) {
            refresher?.getShipmentInfo(shipmentNo)
            resumeRefresh = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK triggers a re-fetch plus a
        // DeliveryMerchantInfoChangedEvent(true) broadcast for other subscribers.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refresher?.getShipmentInfo(shipmentNo)
            EventBus.getDefault().post(DeliveryMerchantInfoChangedEvent(true))
        }
    }

    private fun initView() {

        // Both address rows open the same editor; only the empty-address row also arms
        // resumeRefresh, and only the filled row reports a tracking event.
        rl_product_delivery_address.setOnClickListener {
            SensorSet.trackDeliveryEdit(it)
            openEditAddress()
        }

        rl_empty_address.setOnClickListener {
            resumeRefresh = true
            openEditAddress()
        }

        rl_pickup_time.setOnClickListener {
            SensorSet.trackShangMenTime(it)
            onPickTime()
        }

        btn_submit.setOnClickListener {
            // preventDoubleClick guards against repeated submits; the branch picks the
            // operational-centre request when the selected method type is 2 or 3.
            it.preventDoubleClick {
                if (isDeliveryToOperateCenterType()) {
                    submitDeliveryToOperateCenter()
                } else {
                    submitConfirm()
                }
            }
        }

        // Runs before any data arrives: selectMethod is null and deliveryTypeList is empty, so
        // checkButtonStatus ends in a disabled button.
        setPickTime(null)

        // Tied to viewLifecycleOwner. A non-null predicted price switches to the discount prompt
        // and help text; null restores the method's own prompt.
        insuredViewModel.getPredictPriceFlow().asLiveData().observe(viewLifecycleOwner) {
            insured_price.setPredictPrice(it)
            setInsuredPrompt(it != null)
        }

        // Caps the insured amount field at five characters, so 99999 is the longest value that can
        // be typed.
        insured_price.findViewById<EditText>(R.id.et_edit_price).filters = arrayOf(InputFilter.LengthFilter(5))
    }

    /**
     * With predict true it shows a fixed prompt and help text looked up from OptCaseManager, using
     * a different key when isJdForward; a missing key gives null help text. With false it restores
     * insuredPrompt and clears the help text.
     */
    private fun setInsuredPrompt(predict: Boolean) {
        if (predict) {
            insured_price.setPromptText("(\u4f01\u4e1a\u6298\u6263\u4ef7)", true)
            // isJdForward reads methodModel, so this is only meaningful after refreshTipView has
            // set it.
            val tips = if (isJdForward()) {
                (OptCaseManager.getKeyValue("logistics_insured_paipaiTip_android"))?.value
            } else {
                (OptCaseManager.getKeyValue("logistics_insured_tip_android"))?.value
            }

            insured_price.setHelpText(tips)
        } else {
            insured_price.setPromptText(insuredPrompt)
            insured_price.setHelpText(null)
        }
    }

    /**
     * 提交发货方式，调加方法：
     * (1) selectMethod?.type  用户选择的发货方式
     * (2) deliveryModel?.deliveryMethods 服务端返回的列表
     *
     * (3) shipmentNo 货单号
     * (4) selectedDate 选择的上门取件日期
     * (5) selectedTime 选择的上门取件时间段
     * (6) deliveryAddress  地址
     * (7) reschedule  是否重新上门操作。
     */
    internal fun submitConfirm() {

        val item = selectMethod
        // String template of a nullable Int: type 1 becomes "1", and a null selectMethod becomes
        // the text "null".
        val type = "${item?.type}"

        // Every method type the server returned, with null types mapped to 0; the whole list is
        // null when deliveryModel is null.
        val transTypes = deliveryModel?.deliveryMethods?.map { it.type ?: 0 }

        val shipmentNo = shipmentNo
        val appointmentDate = selectedDate
        val appointmentTime = selectedTime

        // Falls back to the REVERSE direction when no method has been applied yet.
        val appointmentType = methodModel?.appointmentType ?: DeliveryDirectionType.REVERSE.type
        val returnDeliveryAddress =
                deliveryModel?.returnDeliveryAddress
        val reschedule = isReschedule
        // A price is sent only when insurance is checked; checkButtonStatus keeps submit disabled
        // while checked with no price.
        val price = if (insured_price.isChecked()) insured_price.getPrice() else null
        // Null whenever the centre list is hidden or nothing in it is selected.
        val operateCenterId = getSelectCenter()?.warehouseId

        val data = ReverseDeliverReq(
                shipmentNo,
                appointmentDate,
                appointmentTime,
                appointmentType,
                type, transTypes, returnDeliveryAddress, reschedule, price, operateCenterId
        )

        showProgressLoading()
        // Error routing: network exceptions and code 32103428 only toast the message. Any other
        // code goes to parseSubmitError with the host's method types, not deliveryModel's, plus
        // the type that was submitted.
        viewModel.submitReverseDeliver(data)
                .observe(viewLifecycleOwner, safeResultObserver(errorBlock = {
                    if (it.exception?.isNetworkException() == true) {
                        ToastUtils.showToast(it.msg)
                    } else if (it.code == 32103428) {

                        ToastUtils.showToast(it.msg)
                    } else {

                        // 解析错误码
                        parseSubmitError(
                                refresher?.getDeliveryProductTypes()?.map { it.type ?: 0 },
                                it.code,
                                it.msg,
                                item?.type
                        )
                    }
                }) {
                    // An empty success payload ends the flow with no page change.
                    if (it.dataIsEmpty) {
                        return@safeResultObserver
                    }

                    val delayMsg = it.data.delaySettlementMessage

                    // A non-blank delay message is shown first and the success page opens from the
                    // dialog's callback; otherwise the page opens immediately.
                    if (!delayMsg.isNullOrBlank()) {
                        showSettlementDelayDialog(requireContext(), delayMsg) { _, _ ->
                            openSucceedPage(it)
                        }
                    } else {
                        openSucceedPage(it)
                    }
                })
    }

    internal fun submitDeliveryToOperateCenter() {
        showProgressLoading()
        // Only the method type and shipment number are sent; unlike submitConfirm, only a success
        // block is supplied to safeResultObserver.
        viewModel.submitDeliveryOperateCenter(
                DeliveryOperateCenterReq(selectMethod?.type, shipmentNo)
        )
                .observe(viewLifecycleOwner, safeResultObserver(block = {
                    if (it.dataIsEmpty) {
                        return@safeResultObserver
                    }
                    val delayMsg = it.data.delaySettlementMessage

                    if (!delayMsg.isNullOrBlank()) {
                        showSettlementDelayDialog(requireContext(), delayMsg) { _, _ ->
                            deliveryToOperateCenterSucPage(it.data)
                        }
                    } else {
                        deliveryToOperateCenterSucPage(it.data)
                    }
                }))
    }

    private fun deliveryToOperateCenterSucPage(data: ReverseDeliverResp) {
        // Opens the success page with status 98, the returned item count and blank logistics and
        // receiver fields.
        ShipOrReserveSucceedActivity.start(
                requireContext(),
                ShipOrReserveModel(
                        98,
                        data.itemCount,
                        logisticsName = "",
                        logisticsNo = "",
                        orderId = shipmentNo,
                        shippingAddress = "",
                        shippingReceiver = "",
                        shippingTel = ""
                ),
                isBaoMai()
        )
    }

    /**
     * Passed by reference to JDError and SFError. When isJdForward it only toasts; otherwise its
     * dialog confirm clears the pickup time and asks the host to re-fetch.
     */
    internal fun showReserveErrorDialog(errorMsg: String) {

        if (isJdForward()) {
            showToast(errorMsg)
        } else {

            requireActivity().showAskDialog(
                    title = "预约失败",
                    msg = errorMsg,
                    cancel = null,
                    confirm = "我知道了",
                    clickConfirm = {
                        setPickTime(null)
                        refresher?.getShipmentInfo(shipmentNo)
                    })
        }
    }

    internal fun showReserveRetryDialog(errorMsg: String) {
        // The confirm action opens DeliveryProductSelfActivity with the shipment, selected centre
        // warehouseId, tips and isBaoMai, then finishes the host activity.
        requireActivity().showAskDialog("预约失败", errorMsg, "再试试", "自行发货", confirmColor = R.color.color_1DB6F0,
                clickConfirm = {

            DeliveryProductSelfActivity.start(
                    requireContext(), shipmentNo, getSelectCenter()?.warehouseId, jump2selfAddressTips, isBaoMai()
            )
            requireActivity().finish()
        })
    }

    @Subscribe
    fun onDeliveryOperationEvent(event: DeliveryOperationEvent) {
        // Any DeliveryOperationEvent on the default bus closes the host activity; requireActivity
        // throws if the fragment is detached when it arrives.
        requireActivity().finish()
    }

    private fun openEditAddress() {
        // 通过路由打开地址编辑
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        // Order matters here: the executor is installed on OptServiceGenerator before generateApi
        // builds AccountApi, and launch runs the result from the current activity.
        OptServiceGenerator.generateApi(AccountApi::class.java)
                .getAccountSellerWarehouseAddressRouter(
                        WareHouseModel(100)
                ).launch(requireActivity())
    }

    fun setShipmentInfo(resp: BaseResponse<DeliveryProductModelResp>) {

        // An empty response changes no state; only the button status is recomputed.
        if (!resp.dataIsEmpty) {
            deliveryModel = resp.data
            deliveryAddress = resp.data.returnDeliveryAddress
            // Example: a response of type 20 with a desc keeps that desc as the self-delivery tip;
            // any other type stores an empty string.
            jump2selfAddressTips =
                    if (resp.data.type == 20)
                        resp.data.desc else ""
            // Must run before refreshDeliveryType, because refreshTipView reads hasLogisticsRebate
            // to decide whether the discount texts appear.
            refreshLogisticsRebate(
                    resp.data.logisticsRebateEquity, resp.data.popGrade
            )
            deliveryTypeList.clear()

            // A null list from the host, or no host at all, leaves deliveryTypeList empty.
            refresher?.getDeliveryProductTypes()?.let {
                deliveryTypeList.addAll(it)
            } ?: deliveryTypeList.apply { clear() }

            // With methods, the tabs, tips and address are refreshed. With none, the method, tip,
            // time and insurance rows are hidden, the address is still shown and showNotSupportMsg
            // opens its dialog.
            if (deliveryTypeList.isNotEmpty()) {
                refreshDeliveryType(deliveryTypeList, resp.data.selfDeliverInfo)
            } else {
                // region 不支持地址
                // 不支持配送方式，也需要显示地址 或上楼取件，如果有地址
                tab_layout.visibility = View.GONE
                rl_tip_view.visibility = View.GONE
                rl_pickup_time.visibility = View.GONE
                insured_price.visibility = View.GONE
                insured_price_gap.visibility = View.GONE
                refreshAddress(deliveryAddress)
                // 不支持地址的情况下，需要显示错误提示
                showNotSupportMsg(shipmentNo, resp.data)
                // endregion
            }

            // The centre list is rebuilt after the methods, and checkButtonStatus runs afterwards.
            // The checks made inside refreshTipView saw the old list; this final call uses the new
            // one.
            refreshOperationalCenter(resp.data.deliverOperationalCentreInfoList)
        }
        checkButtonStatus()
    }

    private fun initDeliveryType(size: Int) {

        // With zero methods only the tab strip is hidden and selectMethod keeps its previous
        // value.
        if (size == 0) {
            tab_layout.visibility = View.GONE
            return
        }

        ll_delivery_type.visible()

        tab_layout.visibility = View.VISIBLE

        // Keeps the previous choice across refreshes. If the old type sits at position 1 in the
        // new list, index is 1; if it is missing, -1 becomes 0.
        var index = deliveryTypeList.indexOfFirst { it.type == selectMethod?.type }
        if (index == -1) {
            index = 0
        }
        // Set before refreshTipView is called in refreshDeliveryType, so that call applies this
        // retained item rather than the first one.
        selectMethod = deliveryTypeList[index]

        tab_layout.setItems(deliveryTypeList.map { LuBanTabItem(it.name) }, index)

        // A tab change selects the item and reapplies it through refreshTipView, which already
        // clears the pickup time; the extra setPickTime(null) repeats that reset and the button
        // check.
        tab_layout.setOnTabChangeListener { _, position, _ ->

            selectMethod = deliveryTypeList[position]
            refreshTipView(deliveryTypeList[position])
            // 修改发货方式，需要清空时间选择
            setPickTime(null)
        }

    }

    private fun refreshAddress(address: ReturnDeliveryAddress?) {
        // A null address, or any one of the three fields empty, yields false.
        hasAddress = address?.run {
            mergeAddressTrim.isNotEmpty() && contactName.isNotEmpty() && contactPhone.isNotEmpty()
        } ?: false

        if (hasAddress) {
            rl_product_delivery_address.visible()
            rl_empty_address.gone()
            ll_delivery_type_empty.gone()
            ll_delivery_type.visible()
            initDeliveryAddress(address)
        } else {
            rl_product_delivery_address.gone()
            rl_empty_address.visible()

            // 如果是京东正向的并且没有地址，显示里面提示
            if (isJdForward()) {
                ll_delivery_type.visible()
                ll_delivery_type_empty.gone()
                tv_empty_address_hint.text = "\u6682\u65e0\u5730\u5740\u8bf7\u8054\u7cfb\u5ba2\u670d\u6dfb\u52a0"
            } else {
                // 非京东正向，提示添加取件地址
                ll_delivery_type.gone()
                ll_delivery_type_empty.visible()
                tv_empty_address_hint.text = "\u8bf7\u6dfb\u52a0\u53d6\u4ef6\u5730\u5740"
            }
        }

        // 京东正向地址不能编辑
        if (isJdForward()) {
            // isJdForward disables tapping both address rows and hides their arrows; the else
            // branch restores both.
            iv_address_arrow.visibility = View.GONE
            iv_address_arrow2.visibility = View.GONE
            rl_empty_address.isClickable = false
            rl_product_delivery_address.isClickable = false
        } else {
            iv_address_arrow.visibility = View.VISIBLE
            iv_address_arrow2.visibility = View.VISIBLE
            rl_empty_address.isClickable = true
            rl_product_delivery_address.isClickable = true
        }
    }

    private fun initDeliveryAddress(address: ReturnDeliveryAddress?) {
        // A null address renders as "null null" through string templates.
        tv_phone_num.text = "${address?.contactName} ${address?.contactPhone}"
        // All spaces are removed from the combined text, so "A B" plus "C" is shown as "ABC".
        tv_address.text = "${address?.mergeAddress}${address?.returnAddress}".replace(" ", "").trim()
    }

    private fun onPickTime() {

        // The picker opens only when methods exist and the selected method has
        // appointmentDateTimes. Each date becomes an unselected DeliveryDayModel whose times are
        // also unselected, and the picker's callback feeds setPickTime.
        if (!deliveryTypeList.isNullOrEmpty()) {
            selectMethod?.appointmentDateTimes?.map {
                DeliveryDayModel(
                        it.date,
                        it.dateName,
                        it.dateCode,
                        false,
                        it.times.map { DeliveryTimeModel(it, false) }
                )
            }?.let { days ->
                TimePopupWindowWidget().show(
                    requireActivity(),
                    ll_bottom,
                    days,
                    selectDayModel
                ) {
                    setPickTime(it)
                }
            }
        }
    }

    private fun setPickTime(model: DeliveryDayModel?) {

        // All three pickup fields move together; null clears every one of them.
        selectDayModel = model
        selectedDate = model?.date
        selectedTime = model?.time

        if (model == null) {
            tv_delivery_pickup_time.text = "请选择上门时间"
        } else {
            // Formats as dayName, date and time, with two spaces before the time.
            val txt = "${model.dayName} ${model.date}  ${model.time}"
            tv_delivery_pickup_time.text = "上门时间：${txt}"
        }

        checkButtonStatus()
    }

    // 检查是否所有的必要项目都已填写
    private fun checkButtonStatus() {
        // In centre mode nothing but the centre address matters. The remaining checks run in
        // order: a visible centre list with no selection, then an empty method list, then the
        // three combined conditions.
        if (isDeliveryToOperateCenterType()) {
            // A null address gives null, then false, so the button is disabled; an address such as
            // "abc" gives true, negated to false, so it is enabled.
            btn_submit.setButtonDisable(!(selfDeliverInfo?.address?.isNullOrBlank()?.not() ?: false))
            return
        }

        // 如果有运营中心，但是又没有选中运营中心，不能提交
        if (platform_address.visibility == View.VISIBLE &&
                getSelectCenter() == null) {
            btn_submit.setButtonDisable(true)
            return
        }

        // 用户没有发货方案，不能提交
        if (deliveryTypeList.isEmpty()) {
            btn_submit.setButtonDisable(true)
            return
        }
        // 拍拍正向或已选择上门时间，可以提交
        val hasDelivery = isJdForward() || selectDayModel != null

        // 勾选了保价但没有填写金额
        val isInsureError = insured_price.run { isChecked() && getPrice() == null }
        // 必须同时满足
        if (hasAddress && hasDelivery && !isInsureError) {
            btn_submit.setButtonDisable(false)
        } else {
            btn_submit.setButtonDisable(true)
        }
    }

    /**
     * 是拍拍正向，不需要提交发货方案，留给拍拍操作
     */
    private fun isJdForward(): Boolean {
        // False when no method has been applied; true only for DeliveryMethodType.JD combined with
        // the FORWARD direction.
        return methodModel != null &&
                methodModel?.type == DeliveryMethodType.JD.type &&
                methodModel?.appointmentType == DeliveryDirectionType.FORWARD.type
    }

    // 设置已选中的配送方式
    private fun refreshDeliveryType(
            deliveryMethods: List<DeliveryProductModelResp.DeliveryMethod>,
            selfDeliverData: DeliveryProductModelResp.SelfDeliverInfo?
    ) {
        // An empty list returns early, leaving the previous selection and views in place.
        val deliveryMethod = deliveryMethods.firstOrNull() ?: return
        // 默认选择第一个
        deliveryMethod.isSelect = true
        selfDeliverInfo = selfDeliverData

        // 初始化提交方式
        initDeliveryType(deliveryMethods.size)
        // 更新提示及按钮
        refreshTipView(selectMethod ?: deliveryMethod)

        // region 是否展示地址
        if (!isDeliveryToOperateCenterType()) {
            need_select.visible()
            delivery_operate_center_view.gone()
            refreshAddress(deliveryAddress)
        } else {
            showOperateCenterOnly(selfDeliverData)
            checkButtonStatus()
        }
        // endregion
    }

    internal fun getSelectCenter(): DeliverOperationalCentre? {
        // Returns null when the list is hidden or the adapter is of another type, so callers and
        // submits send no warehouse id.
        return if (
                platform_address.visibility == View.VISIBLE &&
                recycler_view_platform_address.adapter is PlatformAddressAdapterV2
        ) {
            (recycler_view_platform_address.adapter as PlatformAddressAdapterV2).getSelectItem()
        } else {
            null
        }
    }

    // 选中配送方案后的一些操作
    private fun refreshTipView(item: DeliveryProductModelResp.DeliveryMethod) {

        // 切换了配送方式，需要清空上门时间
        setPickTime(null)

        // Everything below that calls isJdForward depends on this assignment.
        this.methodModel = item

        val isJdForward = isJdForward()
        // 显示列表底部的配送文字提示
        (requireContext() as? IRefreshDeliveryInfo)?.refreshTipView(
                isJdForward,
                isDeliveryToOperateCenterType()
        )

        // 隐藏优惠提示
        tv_discount_label.visibility = View.GONE
        // 隐藏保险提示
        tv_insured_remind.visibility = View.GONE
        // 隐藏上月已享物流费折扣次数
        tv_last_month_num.visibility = View.GONE

        // 拍拍正向只显示物流费提示
        if (isJdForward) {

            tv_discount_label.visibility =
                    if (item.logisticFeeRemind.isNullOrBlank()) View.GONE else View.VISIBLE
            tv_discount_label.text = item.logisticFeeRemind

        } else {

            // 显示优惠提示
            if (hasLogisticsRebate) {
                tv_discount_label.visibility =
                        if (item.logisticFeeDiscount.isNullOrBlank()) View.GONE else View.VISIBLE
                // The discount value is concatenated between two fixed text pieces.
                tv_discount_label.text = "\u672c\u6708\u5df2\u4eab\u7269\u6d41\u8d39" + item.logisticFeeDiscount +
                        "\u6298\u4f18\u60e0"

                tv_insured_remind.visibility =
                        if (item.logisticFeeRemind.isNullOrBlank()) View.GONE else View.VISIBLE
                tv_insured_remind.text = item.logisticFeeRemind

                tv_last_month_num.visibility = View.GONE
            }
        }

        // The container is shown when at least one of its three texts is visible.
        val visibility = tv_discount_label.visibility == View.VISIBLE ||
                tv_insured_remind.visibility == View.VISIBLE ||
                tv_last_month_num.visibility == View.VISIBLE

        rl_tip_view.visibility = if (visibility) View.VISIBLE else View.GONE

        // 是拍拍正向，不需要上门取件
        rl_pickup_time.visibility = if (isJdForward) View.GONE else View.VISIBLE

        // The insurance model gets the forward flag, the method type and the current amount, so a
        // price prediction follows the new method.
        insuredViewModel.isPaipai = isJdForward()
        insuredViewModel.logisticsCoop = item.type
        insuredViewModel.updateAmount(insured_price.getPrice(), true)

        insuredPrompt = item.insuredRemindV2
        insured_price.visibility = View.VISIBLE
        insured_price_gap.visibility = View.VISIBLE
        // Clears any old prediction and shows this method's default prompt until a new price
        // arrives.
        insured_price.setPredictPrice(null)
        insured_price.setPromptText(item.insuredRemindV2)
        // Replaces any earlier listener; each edit updates the predicted amount and switches the
        // prompt.
        insured_price.setOnPriceChangeListener {
            insuredViewModel.updateAmount(it)
            setInsuredPrompt(it != null)
        }

        checkButtonStatus()
    }

    private fun refreshLogisticsRebate(
            logisticsRebateEquity: LogisticsRebateEquity?,
            popGrades: String?
    ) {
        // Any non-null equity object counts as a rebate, whatever its contents.
        hasLogisticsRebate = logisticsRebateEquity != null

        val iRefreshDeliveryInfo = requireActivity()

        // Forwarded only when the host activity implements IRefreshDeliveryInfo.
        if (iRefreshDeliveryInfo is IRefreshDeliveryInfo) {
            iRefreshDeliveryInfo.refreshLogisticsRebate(logisticsRebateEquity, popGrades)
        }
    }

    /***
     * 显示运营中心页面
     */
    @SuppressLint("SetTextI18n")
    private fun showOperateCenterOnly(data: DeliveryProductModelResp.SelfDeliverInfo?) {
        need_select.gone()
        // Null data shows the placeholder and skips the click handler and text binding.
        if (data == null) {
            delivery_operate_center_view.visible()
            address_placeholder.visible()
            address_info_ll.gone()
            return
        } else {
            address_placeholder.gone()
            address_info_ll.visible()
        }

        val operateCenterAddressView = delivery_operate_center_view
        operateCenterAddressView.visible()
        operateCenterAddressView.setOnClickListener {
            // Tapping copies the address, a line break, then name and phone to the clipboard.
            val personalInfo = data.address + "\n" + data.contactName + " " + data.phone
            personalInfo.clipboard(requireContext())
        }

        tv_addresss.text = data.address
        tv_name_phone.text =
                "${data.contactName} ${data.phone}"
    }

    // 刷新运营中心
    private fun refreshOperationalCenter(operationalCentreInfoList: List<DeliverOperationalCentreAddress>?) {
        // Each refresh builds a new single-choice adapter; a null or empty list hides the whole
        // block and gives the adapter an empty list.
        deliverOperationalCentreInfoList = operationalCentreInfoList
        platform_address.visibility =
                if (!operationalCentreInfoList.isNullOrEmpty()) View.VISIBLE else View.GONE

        recycler_view_platform_address.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = PlatformAddressAdapterV2(
                    checkedOnlyOne = true
            )
            val platformAddress =
                    operationalCentreInfoList?.firstOrNull()?.deliverOperationalCentres?.firstOrNull()
            // The first centre of the first group is marked checked before setData, so it arrives
            // selected and getSelectCenter can return it without a user tap.
            platformAddress?.checked = true
            adapter.setData(operationalCentreInfoList ?: mutableListOf(), true)
            this.adapter = adapter
        }

        // The section title is hidden when the adapter reports a single centre.
        ll_address_title_new.visibility =
                if ((recycler_view_platform_address.adapter as PlatformAddressAdapterV2).onlyOneCenter) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }

    // 判断是否需要加盟中心发货
    // 加盟中心只在 2和3发货
    internal fun isDeliveryToOperateCenterType(): Boolean {
        // Types 2 and 3 are the only values that switch the screen into operational-centre mode.
        if (selectMethod?.type == 2 ||
                selectMethod?.type == 3) {
            return true
        }
        return false
    }

    /**
     * Used by every success and self-delivery page to pass whether centres were offered.
     */
    internal fun isBaoMai() = !deliverOperationalCentreInfoList.isNullOrEmpty()

    private fun parseSubmitError(
            deliveryMethodTypes: List<Int>?,
            errorCode: Int,
            errorMessage: String,
            type: Int?
    ) {
        // 记录出错的配送方式
        if (type != null && type == DeliveryMethodType.JD.type) {
            isJDError = true
        } else if (type != null && type == DeliveryMethodType.SF.type) {
            isSFError = true
        }
        // A null or empty type list records the flags and shows nothing.
        if (deliveryMethodTypes != null && deliveryMethodTypes.isNotEmpty()) {
            // 只有一个配送方式，直接显示错误框
            if (deliveryMethodTypes.size == 1) {
                val methodType = deliveryMethodTypes.first()
                if (methodType == DeliveryMethodType.JD.type) {
                    JDError(
                            ::showReserveErrorDialog,
                            ::showReserveRetryDialog
                    ).doOperator(errorMessage, errorCode)
                } else if (methodType == DeliveryMethodType.SF.type) {
                    SFError(
                            ::showReserveErrorDialog,
                            ::showReserveRetryDialog
                    ).doOperator(errorMessage, errorCode)
                }
            }
            // 有两个配送方式，需要判断是哪个配送方案
            else {
                // With several methods only the error dialog is offered, and a null type is
                // treated as DeliveryMethodType.SF.
                SFAndJDError(
                        ::showReserveErrorDialog
                ).doOperator(type ?: DeliveryMethodType.SF.type, errorMessage, errorCode)
            }
        }
    }

    /**
     * 1、区分上门&自行发货
     * 2、自行发货使用dialog
     * @param shipmentNo 货单号
     */
    private fun showNotSupportMsg(shipmentNo: String, data: DeliveryProductModelResp) {
        // 提示后关闭页面
        if (data.type == 30) {
            // Type 30 shows a single-button dialog that closes the activity; the server desc
            // overrides the built-in message.
            requireActivity().showAskDialog(
                    title = "提示",
                    msg = data.desc ?: "您好，您目前的地址不支持上门取件，请您编辑地址或自叫物流发货",
                    cancel = null,
                    confirm = "我知道了",
                    clickConfirm = {
                        requireActivity().finish()
                    })
            return
        }
        // Type 20 shows a titled dialog whose confirm does nothing. Other types offer the address
        // editor on cancel, and their confirm opens self delivery then closes the activity.
        requireActivity().showAskDialog(
                title = if (data.type == 20) "预约失败" else null,
                msg = data.desc ?: "您好，您目前的地址不支持上门取件，请您编辑地址或自叫物流发货",
                cancel = if (data.type == 20) null else "编辑地址",
                confirm = if (data.type == 20) "我知道了" else "自行发货",
                confirmColor = R.color.color_1DB6F0,
                click = {
                    // 跳转地址编辑
                    openEditAddress()
                },
                clickConfirm = {
                    if (data.type != 20) {
                        DeliveryProductSelfActivity.start(
                                requireContext(), shipmentNo, getSelectCenter()?.warehouseId, jump2selfAddressTips, isBaoMai()
                        )
                        requireActivity().finish()
                    }
                }
        )
    }

    private fun openSucceedPage(data: BaseResponse<ReverseDeliverResp>) {
        // Both branches report status 95. The isJdForward branch sets sampleMode and omits the
        // pickup time and receiver details.
        if (isJdForward()) {
            ShipOrReserveSucceedActivity.start(
                    requireContext(),
                    ShipOrReserveModel(
                            95,
                            data.data.itemCount,
                            logisticsName = data.data.logisticsCompanyName,
                            logisticsNo = (data.data.expressSerialNo).toString(),
                            orderId = shipmentNo,
                            sampleMode = true
                    ),
                    isBaoMai()
            )
        } else {
            // Includes the pickup time and the receiver name, address and phone from the response.
            ShipOrReserveSucceedActivity.start(
                    requireContext(),
                    ShipOrReserveModel(
                            95,
                            data.data.itemCount,
                            logisticsName = data.data.logisticsCompanyName,
                            logisticsNo = (data.data.expressSerialNo).toString(),
                            pickUpTime = (data.data.appointmentDt).toString(),
                            orderId = shipmentNo,
                            shippingAddress = data.data.receiverAddress,
                            shippingReceiver = data.data.receiverName,
                            shippingTel = data.data.receiverPhoneNo
                    ),
                    isBaoMai()
            )
        }
    }

    companion object
}
