/*
 * Loads the delivery data for one shipment and lets the seller either book a pickup or send the
 * goods to an operating centre. onCreate wires the clicks and starts getShipmentInfo. Its response
 * stores deliveryModel and deliveryAddress, then runs refreshLogisticsRebate, then either
 * refreshDeliveryType or the no-method path, then refreshOperationalCenter. The fields
 * selectMethod, methodModel, selectDayModel, hasAddress and hasLogisticsRebate are shared between
 * these methods and feed checkButtonStatus, which enables or disables submit. On submit, a
 * selected type of 2 or 3 goes to submitDeliveryToOperateCenter and any other type goes to
 * submitConfirm. A success opens ShipOrReserveSucceedActivity, and a pickup failure goes through
 * parseSubmitError, which passes this class's dialog methods to the error handlers.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.lib_delivery_time_picker.widget.DeliveryDayModel
import com.qualador.lib_delivery_time_picker.widget.DeliveryTimeModel
import com.qualador.lib_delivery_time_picker.widget.TimePopupWindowWidget
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.luban.widget.LuBanTabLayout
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.isNetworkException
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.insured.InsuredViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.setOnShakeProofClickListener
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.InsuredPriceView
import com.qualador.opt.optpublic.widget.span.CenterRelativeSizeSpan
import com.qualador.opt.pop.R
import com.qualador.opt.pop.showSettlementDelayDialog
import com.qualador.opt.pop.delivery.events.DeliveryMerchantInfoChangedEvent
import com.qualador.opt.pop.delivery.events.DeliveryOperationEvent
import com.qualador.opt.pop.delivery.models.ShipOrReserveModel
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
import com.rensalia.button.widget.OptWrapperButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发货页面
 *
 */
class DeliveryProductV2Activity : BaseActivity() {

    //商品单号
    private val shipmentNo by lazy {
        // Read from the launch extras. A missing bundle or key gives an empty string, and that
        // value is still passed to getShipmentInfo and to both submit requests.
        intent.extras?.getString("args_key_shipment_no", "") ?: ""
    }

    //是否修改预约
    private val isReschedule by lazy {
        // Passed unchanged into submitConfirm as needReschedule. It is false when the launch did
        // not supply the extra.
        intent.extras?.getBoolean("args_key_isReschedule", false) ?: false
    }

    //业务标识
    private val businessTagCode by lazy {
        // Falls back to -1 when the extra is absent, which is the same default that start uses.
        intent.extras?.getInt("args_key_business_code", -1) ?: -1
    }

    /**
     * 初始化ViewModel
     */
    private val viewModel: DeliveryProductViewModel by lazy {
        // Built directly through the factory instead of being fetched from a ViewModelProvider
        // store. Each activity object therefore gets its own instance, created on first use.
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(DeliveryProductViewModel::class.java)
    }

    //保障金数据请求
    private val insuredViewModel: InsuredViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(InsuredViewModel::class.java).apply {
                // Configured once when first used. Reading shipmentNo here resolves that lazy
                // field if it has not been read yet.
                setSaleType(true)
                businessNo = shipmentNo
            }
    }

    //配送方式数据集合
    private val deliveryTypeList = mutableListOf<DeliveryProductModelResp.DeliveryMethod>()

    //商品配送model
    private var deliveryModel: DeliveryProductModelResp? = null

    //选中的配送方式
    private var selectMethod: DeliveryProductModelResp.DeliveryMethod? = null

    //选中的配送方式model
    private var methodModel: DeliveryProductModelResp.DeliveryMethod? = null

    //取件地址
    private var deliveryAddress: ReturnDeliveryAddress? = null

    //是否有完整地址
    private var hasAddress = false

    //是否有物流返利
    private var hasLogisticsRebate = false

    //保险提示文案
    private var insuredPrompt: String? = null

    // 返回再次刷新
    private var resumeRefresh = false

    // jd失败或未处理
    private var isJDError = false

    // sf失败或未处理
    private var isSFError = false

    // 配送到运营中心的地址信息
    private var selfDeliverInfo: DeliveryProductModelResp.SelfDeliverInfo? = null

    //上门日期
    private var selectedDate: String? = null

    // 上门时间段
    private var selectedTime: String? = null

    // 上门选择器selectDayModel
    private var selectDayModel: DeliveryDayModel? = null

    /**
     * Passed to DeliveryProductSelfActivity. It is null until the first response, then set to the
     * response desc when type is 20 and to an empty string otherwise.
     */
    var jump2selfAddressTips: String? = null

    //选取的平台运营中心
    fun getSelectCenter(): DeliverOperationalCentre? {
        // A centre counts as selected only while the platform address block is visible.
        // refreshOperationalCenter hides that block when the centre list is null or empty, so in
        // that case this returns null and requests carry no warehouse id.
        if (findViewById<LinearLayout>(R.id.platform_address)?.visibility == View.VISIBLE) {
            val adapter =
                findViewById<RecyclerView>(R.id.recycler_view_platform_address)?.adapter
            if (adapter is PlatformAddressAdapterV2) {
                // Returns the adapter's current selection. refreshOperationalCenter pre-checks the
                // first centre of the first group, so after a reload this is that centre until the
                // user picks another.
                return adapter.getSelectItem()
            }
        }

        return null
    }

    //运营中心
    private var deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress>? = null

    companion object {
        /**
         * 该页面的启动方法
         *
         * @param context        上下文用于发起启动方法
         * @param shipmentNo     货品单号
         * @param isReschedule   是否是重新预定
         * @param businessCode   业务标识
         */
        @JvmStatic
        fun start(
            context: Context,
            shipmentNo: String,
            isReschedule: Boolean = false,
            businessCode: Int = -1
        ) {
            // The three extra keys written here must match the keys read by the lazy fields above,
            // or those fields fall back to their defaults.
            context.startActivity(Intent(context, DeliveryProductV2Activity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("args_key_shipment_no", shipmentNo)
                    //是否是修改预约
                    putBoolean("args_key_isReschedule", isReschedule)
                    // 业务标识
                    putInt("args_key_business_code", businessCode)
                })
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 100 reloads the shipment and posts
        // DeliveryMerchantInfoChangedEvent(true) to the default EventBus. Any other result leaves
        // the page as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 修改地址返回，重新请求接口，更新页面
            getShipmentInfo(shipmentNo)
            EventBus.getDefault().post(DeliveryMerchantInfoChangedEvent(true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_delivery_v2)
        // Registering here and unregistering in onDestroy limits the time during which
        // onDeliveryOperationEvent can close this page.
        registerEventBus()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // resumeRefresh is set before leaving for the add-address flow or the self delivery page.
        // Returning here reloads the data once, and the flag is cleared right after the reload
        // starts.
        if (resumeRefresh) {
            getShipmentInfo(shipmentNo)
            resumeRefresh = false
        }
    }

    @Subscribe
    fun onDeliveryOperationEvent(event: DeliveryOperationEvent) {
        // Any DeliveryOperationEvent closes the page, whatever the event contains.
        finish()
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // 标题
        supportActionBar?.let {
            it.title = "发货"
        }

        //修改地址
        findViewById<RelativeLayout>(R.id.rl_product_delivery_address).setOnClickListener {
            SensorSet.trackDeliveryEdit(it)
            openEditAddress()
        }

        //添加地址
        findViewById<RelativeLayout>(R.id.rl_empty_address).setOnClickListener {
            // Unlike the edit-address row, adding an address also arms a reload for the next
            // onResume.
            resumeRefresh = true
            openEditAddress()
        }

        // 上门时间
        findViewById<RelativeLayout>(R.id.rl_pickup_time).setOnClickListener {
            SensorSet.trackShangMenTime(it)
            onPickTime()
        }

        // 提交
        findViewById<OptWrapperButton>(R.id.btn_submit).setOnShakeProofClickListener {
            SensorSet.track(it, "确认提交")
            // The route depends on selectMethod.type. Types 2 and 3 send only the type and
            // shipment number to the centre endpoint, and every other type, including none, goes
            // through the pickup reservation.
            if (isDeliveryToOperateCenterType()) {
                submitDeliveryToOperateCenter()
            } else {
                submitConfirm()
            }
        }

        // 默认上门时间、按钮状态
        setPickTime(null)

        //请求接口数据
        getShipmentInfo(shipmentNo)
        // The predicted price flow feeds the price view. A non-null prediction switches the prompt
        // to the discounted wording, and null restores the method's own prompt.
        insuredViewModel.getPredictPriceFlow().asLiveData().observe(this) {
            findViewById<InsuredPriceView>(R.id.insured_price)?.setPredictPrice(it)
            setInsuredPrompt(it != null)
        }
    }

    /**
     * 是否京东正向配送
     */
    private fun isJdForward(): Boolean {
        // True only when the active method has the DeliveryMethodType.JD type and a FORWARD
        // appointment type. Before any method is set it returns false.
        return methodModel?.let {
            it.type == DeliveryMethodType.JD.type && it.appointmentType == DeliveryDirectionType.FORWARD.type
        } ?: false
    }

    /**
     * 是否配送到运营中心
     */
    private fun isDeliveryToOperateCenterType(): Boolean {
        // Reads selectMethod, not methodModel. Both code paths that change selectMethod then call
        // refreshTipView, which sets methodModel to the same item.
        return selectMethod?.type == 2 || selectMethod?.type == 3
    }

    /**
     * 弹出上门时间选择器
     */
    private fun onPickTime() {
        deliveryModel?.deliveryMethods?.let {
            // Does nothing if the response had no methods or if the selected method has no
            // appointment dates. Otherwise each date becomes an unselected day model and each time
            // string becomes an unselected time model.
            if (it.isNotEmpty()) {
                val timeList = selectMethod?.appointmentDateTimes?.map { item ->
                    DeliveryDayModel(
                        item.date,
                        item.dateName,
                        item.dateCode,
                        false,
                        item.times.map { name -> DeliveryTimeModel(name, false) }.toList()
                    )
                }?.toMutableList()
                if (timeList != null) {
                    val windowModel = TimePopupWindowWidget()
                    // The popup is anchored to the bottom bar and receives the current selection.
                    // The model the user picks comes back through setPickTime, which stores it and
                    // rechecks the submit button.
                    windowModel.show(
                        this,
                        findViewById(R.id.ll_bottom),
                        timeList,
                        selectDayModel
                    ) { time ->
                        setPickTime(time)
                    }
                }
            }
        }
    }

    /**
     * 地址编辑
     */
    private fun openEditAddress() {
        // The executor is set before the API is generated. The router call built from
        // WareHouseModel(100) is then launched from this activity.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java)
            .getAccountSellerWarehouseAddressRouter(
                WareHouseModel(100)
            ).launch(this)
    }

    /**
     * 刷新配送方式
     */
    private fun refreshDeliveryType(
        methods: List<DeliveryProductModelResp.DeliveryMethod>,
        selfDeliverInfo: DeliveryProductModelResp.SelfDeliverInfo?
    ) {
        //设置配送数据
        val method = methods.firstOrNull() ?: return
        // An empty list returns before this line, so the previous methods, selection and views
        // stay untouched. Otherwise the first method is flagged as selected.
        method.isSelect = true
        deliveryTypeList.clear()
        deliveryTypeList.addAll(methods)
        this.selfDeliverInfo = selfDeliverInfo
        //设置配送方式列表
        initDeliveryType(methods.size)
        // Keeps the previously chosen type across reloads if the new list still has it, and
        // otherwise falls back to the first method. For example, types [1, 2] with 2 selected
        // before a reload keep 2, while a new list [1, 4] switches to 1.
        val current = deliveryTypeList.find { it.type == selectMethod?.type } ?: method
        selectMethod = current
        //刷新
        refreshTipView(current)
        // Pickup methods show the selection area and the pickup address. Centre methods hide both,
        // show the centre card instead, and recheck the submit button afterwards.
        if (isDeliveryToOperateCenterType().not()) {
            findViewById<LinearLayout>(R.id.need_select).visible()
            findViewById<View>(R.id.delivery_operate_center_view).gone()
            refreshAddress(deliveryAddress)
        } else {//配送到运营中心
            showOperateCenterOnly(selfDeliverInfo)
            checkButtonStatus()
        }
    }

    //显示运营中心ONLY布局
    @SuppressLint("SetTextI18n")
    private fun showOperateCenterOnly(selfDeliverInfo: DeliveryProductModelResp.SelfDeliverInfo?) {
        findViewById<LinearLayout>(R.id.need_select).gone()
        // With no centre info, only the placeholder is shown and submit stays disabled, because
        // checkButtonStatus needs a non-blank centre address.
        selfDeliverInfo ?: run {
            findViewById<View>(R.id.delivery_operate_center_view).visible()
            findViewById<LinearLayout>(R.id.address_placeholder).visible()
            findViewById<LinearLayout>(R.id.address_info_ll).gone()
            return
        }

        findViewById<LinearLayout>(R.id.address_placeholder).gone()
        findViewById<LinearLayout>(R.id.address_info_ll).visible()
        findViewById<View>(R.id.delivery_operate_center_view).visible()

        // 点击复制运营中心地址信息
        findViewById<View>(R.id.delivery_operate_center_view).setOnClickListener {
            // The copied text is the address on one line, then the contact name and phone
            // separated by a space.
            val centerInfo = buildString {
                append(selfDeliverInfo.address)
                append("\n")
                append(selfDeliverInfo.contactName)
                append(" ")
                append(selfDeliverInfo.phone)
            }

            centerInfo.clipboard(this@DeliveryProductV2Activity)
        }

        findViewById<TextView>(R.id.tv_addresss).text = selfDeliverInfo.address

        findViewById<TextView>(R.id.tv_name_phone).text = buildString {
            append(selfDeliverInfo.contactName)
            append(" ")
            append(selfDeliverInfo.phone)
        }
    }

    /**
     * 刷新上层提示区域
     */
    private fun refreshTipView(method: DeliveryProductModelResp.DeliveryMethod) {
        // Every method change clears the chosen pickup time, because the available dates come from
        // each method.
        setPickTime(null)
        methodModel = method
        val isJd = isJdForward()

        // 用于控制 物流退款提示语显示
        val keyValue = OptCaseManager.getKeyValue("pop_delivery_fee_tips1_android")
        val popTips = keyValue?.value
        // The hint text comes from a remote key value. It is shown only when that value is
        // non-blank and the method is neither a forward pickup of the JD type nor a centre
        // delivery.
        if (popTips.isNullOrBlank().not() && !isJd && !isDeliveryToOperateCenterType()) {
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).visible()
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).text = popTips
        } else {
            findViewById<TextView>(R.id.tv_logistic_rebate_tv).gone()
        }

        when {
            // For a forward pickup of the JD type, the rebate block is hidden even when
            // hasLogisticsRebate is true.
            isJd -> {
                findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_logistic_rebate).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility =
                    if (hasLogisticsRebate) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.iv_logistic_rebate).visibility =
                    if (hasLogisticsRebate) View.VISIBLE else View.GONE
            }
        }

        // All three labels are reset first, so each case turns on only what applies. When the
        // method is not JD forward and there is no rebate, all three stay hidden, and so does
        // rl_tip_view below.
        findViewById<TextView>(R.id.tv_discount_label).visibility = View.GONE
        findViewById<TextView>(R.id.tv_insured_remind).visibility = View.GONE
        findViewById<TextView>(R.id.tv_last_month_num).visibility = View.GONE
        when {
            isJd -> {
                findViewById<TextView>(R.id.tv_discount_label).visibility =
                    if (method.logisticFeeRemind.isNullOrBlank()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_discount_label).text = method.logisticFeeRemind
            }
            hasLogisticsRebate -> {
                findViewById<TextView>(R.id.tv_discount_label).visibility =
                    if (method.logisticFeeDiscount.isNullOrBlank()) View.GONE else View.VISIBLE
                // The text is set even when the discount is blank, but in that case the label is
                // hidden. For example, a discount of "8.5" shows the monthly discount sentence
                // with 8.5 in it.
                findViewById<TextView>(R.id.tv_discount_label).text =
                    "本月已享物流费${method.logisticFeeDiscount}折优惠"

                findViewById<TextView>(R.id.tv_insured_remind).visibility =
                    if (method.logisticFeeRemind.isNullOrBlank()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_insured_remind).text =
                    method.logisticFeeRemind

                findViewById<TextView>(R.id.tv_last_month_num).visibility = View.GONE
            }
        }

        // The container is visible only if at least one of its three labels ended up visible.
        findViewById<RelativeLayout>(R.id.rl_tip_view).visibility =
            if (findViewById<TextView>(R.id.tv_discount_label).visibility == View.VISIBLE
                || findViewById<TextView>(R.id.tv_insured_remind).visibility == View.VISIBLE
                || findViewById<TextView>(R.id.tv_last_month_num).visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE

        // A forward pickup of the JD type needs no pickup time, and checkButtonStatus likewise
        // treats that case as having one.
        findViewById<RelativeLayout>(R.id.rl_pickup_time).visibility =
            if (!isJd) View.VISIBLE else View.GONE

        // The insured model receives the method flags and the current price before the price
        // listener is rebound for this method.
        insuredViewModel.isPaipai = isJdForward()
        insuredViewModel.logisticsCoop = method.type

        insuredViewModel.updateAmount(findViewById<InsuredPriceView>(R.id.insured_price).getPrice(), true)
        // Kept so that setInsuredPrompt can put this method's text back when the prediction
        // becomes null.
        insuredPrompt = method.insuredRemindV2
        findViewById<InsuredPriceView>(R.id.insured_price).visibility = View.VISIBLE
        // Clears any prediction that was shown for the previously selected method.
        findViewById<InsuredPriceView>(R.id.insured_price).setPredictPrice(null)
        findViewById<InsuredPriceView>(R.id.insured_price).setPromptText(method.insuredRemindV2)
        // Each price edit updates the insured model and switches the prompt depending on whether
        // the new price is null.
        findViewById<InsuredPriceView>(R.id.insured_price).setOnPriceChangeListener {
            insuredViewModel.updateAmount(it)
            setInsuredPrompt(it != null)
        }
        checkButtonStatus()
    }

    /**
     * 设置物流保险的提示文案
     */
    private fun setInsuredPrompt(isPredict: Boolean) {
        // With a prediction, a fixed discounted-price prompt is shown, plus help text from one of
        // two remote keys chosen by isJdForward. Without one, the method's prompt is shown and the
        // help text is cleared.
        if (isPredict) {
            findViewById<InsuredPriceView>(R.id.insured_price).setPromptText("(企业折扣价)", true)
            findViewById<InsuredPriceView>(R.id.insured_price).setHelpText(
                if (isJdForward()) {
                    OptCaseManager.getKeyValue("logistics_insured_paipaiTip_android")?.value
                } else {
                    OptCaseManager.getKeyValue("logistics_insured_tip_android")?.value
                }
            )
        } else {
            findViewById<InsuredPriceView>(R.id.insured_price).setPromptText(insuredPrompt)
            findViewById<InsuredPriceView>(R.id.insured_price).setHelpText(null)
        }
    }

    /**
     * 校验提交按钮状态
     */
    private fun checkButtonStatus() {
        // Centre methods need only a non-blank centre address. Pickup time, pickup address and
        // insured price are not checked.
        if (isDeliveryToOperateCenterType()) {
            val btnSubmitEnabled = selfDeliverInfo?.address.isNullOrBlank().not()
            findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(!btnSubmitEnabled)
            return
        }

        // When centres are listed, one must be selected before any other condition is considered.
        if (findViewById<LinearLayout>(R.id.platform_address)?.visibility == View.VISIBLE) {
            if (getSelectCenter() == null) {
                findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(true)
                return
            }
        }

        // Enabled only when the method list is not empty, a pickup time is chosen or the method is
        // JD forward, the address is complete, and the insured option is not checked with an empty
        // price. For example, a chosen time and a full address with insured checked and price null
        // still leave the button disabled.
        findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(
            !when {
                deliveryTypeList.isEmpty() -> false
                else -> (when {
                    isJdForward() -> true
                    selectDayModel != null -> {
                        true
                    }
                    else -> {
                        false
                    }
                }) && hasAddress && !(findViewById<InsuredPriceView>(R.id.insured_price).isChecked() && findViewById<InsuredPriceView>(
                    R.id.insured_price
                ).getPrice() == null)
            }
        )
    }

    /**
     * 获取商品配送model
     */
    private fun getShipmentInfo(shipmentNo: String) {
        showProgressLoading()
        // A failure only shows a toast with the message, so the page keeps whatever state the last
        // successful load gave it.
        viewModel.getShipmentInfo(shipmentNo).observe(this, safeResultObserver(
            { ToastUtils.showToast(it.msg) },
            { response ->
                if (!response.dataIsEmpty) {
                    deliveryModel = response.data
                    deliveryAddress = response.data.returnDeliveryAddress
                    //配送信息类型
                    jump2selfAddressTips = if (response.data.type == 20) response.data.desc else ""
                    //设置物流
                    refreshLogisticsRebate(
                        response.data.logisticsRebateEquity,
                        response.data.popGrade
                    )
                    if (response.data.deliveryMethods.isNotEmpty()) {
                        //设置配送信息
                        refreshDeliveryType(response.data.deliveryMethods, response.data.selfDeliverInfo)
                    } else {
                        // With no methods, the tabs, the tips and the pickup time row are hidden,
                        // the address is still rendered, and then the unsupported dialog is shown.
                        findViewById<LuBanTabLayout>(R.id.tab_layout).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.rl_tip_view).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.rl_pickup_time).visibility =
                            View.GONE
                        refreshAddress(deliveryAddress)
                        //配送方式为空 提示不支持上门取件
                        showNotSupportMsg(shipmentNo, response.data)
                    }
                    // 设置平台运营中心
                    refreshOperationalCenter(response.data.deliverOperationalCentreInfoList)
                }
                // Runs after the centres are refreshed, so the rule that a centre must be selected
                // sees the current list.
                checkButtonStatus()
            }))
    }

    //刷新平台运营中心
    private fun refreshOperationalCenter(deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress>?) {
        // The stored list also drives isBaoMai, which is passed to every follow-up page.
        this.deliverOperationalCentreInfoList = deliverOperationalCentreInfoList
        findViewById<LinearLayout>(R.id.platform_address)?.visibility = if (deliverOperationalCentreInfoList.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.recycler_view_platform_address).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@DeliveryProductV2Activity)
            // 默认选中第一个运营中心
            deliverOperationalCentreInfoList?.firstOrNull()?.deliverOperationalCentres?.firstOrNull()?.checked = true
            // A new adapter is created on every reload, so any selection the user made earlier is
            // replaced by the default one.
            this.adapter = PlatformAddressAdapterV2(true).apply {
                this.setData(deliverOperationalCentreInfoList
                    ?: mutableListOf(), true)
            }
        }

        val llAddressTitle: LinearLayout? = findViewById(R.id.ll_address_title_new)
        val plaAdapter =
            findViewById<RecyclerView>(R.id.recycler_view_platform_address)?.adapter as? PlatformAddressAdapterV2
        // The title is hidden only when the adapter reports a single centre. If the adapter is
        // missing, the title stays visible.
        llAddressTitle?.visibility = if (plaAdapter?.onlyOneCenter == true) View.GONE else View.VISIBLE
    }

    /**
     * 初始化地址
     */
    private fun initDeliveryAddress(deliveryAddress: ReturnDeliveryAddress?) {
        findViewById<TextView>(R.id.tv_phone_num).text = "${deliveryAddress?.contactName} ${deliveryAddress?.contactPhone}"
        var address = "${deliveryAddress?.mergeAddress}${deliveryAddress?.returnAddress}"
        // All spaces are removed from the joined address. For example, "Xi Road " joined with " No
        // 5" becomes "XiRoadNo5".
        address = address.replace(" ", "")
        address = address.trim()
        findViewById<TextView>(R.id.tv_address).text = address
    }

    /**
     * 刷新地址
     */
    private fun refreshAddress(deliveryAddress: ReturnDeliveryAddress?) {
        // The address counts as complete only when it is non-null and its trimmed merged address,
        // contact name and contact phone are all non-empty. checkButtonStatus reads the result
        // through hasAddress.
        val isHasAddress = (deliveryAddress != null
                && deliveryAddress.mergeAddressTrim.isNotEmpty()
                && deliveryAddress.contactName.isNotEmpty()
                && deliveryAddress.contactPhone.isNotEmpty())
        hasAddress = isHasAddress
        if (isHasAddress) {
            findViewById<RelativeLayout>(R.id.rl_product_delivery_address).visible()
            findViewById<RelativeLayout>(R.id.rl_empty_address).gone()
            findViewById<LinearLayout>(R.id.ll_delivery_type_empty).gone()
            findViewById<LinearLayout>(R.id.ll_delivery_type).visible()
            initDeliveryAddress(deliveryAddress)
        } else {
            findViewById<RelativeLayout>(R.id.rl_product_delivery_address).gone()
            findViewById<RelativeLayout>(R.id.rl_empty_address).visible()
            // Without an address, a forward pickup of the JD type keeps the type area and tells
            // the user to contact support. Other methods hide that area and ask the user to add an
            // address.
            if (isJdForward()) {
                findViewById<LinearLayout>(R.id.ll_delivery_type).visible()
                findViewById<LinearLayout>(R.id.ll_delivery_type_empty).gone()
                findViewById<TextView>(R.id.tv_empty_address_hint).text = "暂无地址请联系客服添加"

            } else {
                findViewById<LinearLayout>(R.id.ll_delivery_type).gone()
                findViewById<LinearLayout>(R.id.ll_delivery_type_empty).visible()
                findViewById<TextView>(R.id.tv_empty_address_hint).text = "请添加取件地址"
            }
        }
        // For a forward pickup of the JD type, both address rows lose their arrows and stop being
        // clickable, so the address cannot be edited from this page.
        if (isJdForward()) {
            findViewById<ImageView>(R.id.iv_address_arrow).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_address_arrow2).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_empty_address).isClickable = false
            findViewById<RelativeLayout>(R.id.rl_product_delivery_address).isClickable = false
        } else {
            findViewById<ImageView>(R.id.iv_address_arrow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_address_arrow2).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_empty_address).isClickable = true
            findViewById<RelativeLayout>(R.id.rl_product_delivery_address).isClickable = true
        }
    }

    /**
     * 刷新物流返利区域
     */
    private fun refreshLogisticsRebate(logisticsRebateEquity: LogisticsRebateEquity?, popGrade: String?) {
        // True whenever an equity object is present, whatever its contents.
        hasLogisticsRebate = logisticsRebateEquity?.let {
            true
        } ?: false
        // Both views are shown here first. refreshTipView, which runs later for the selected
        // method, sets their final visibility.
        findViewById<LinearLayout>(R.id.ll_logistic_rebate).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_logistic_rebate).visibility = View.VISIBLE
        // Grade "V0" gets one icon, and every other grade, including null, gets the other.
        if (popGrade == "V0") {
            findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.p_delivery_ic_server)
        } else {
            findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.p_delivery_ic_server_level)
        }
        logisticsRebateEquity ?: return
        // Only sceneType 1 shows the this-month line. Any other value hides it and skips building
        // the text.
        if (logisticsRebateEquity.sceneType != 1) {
            findViewById<TextView>(R.id.tv_logistic_rebate_this).visibility = View.GONE
            return
        } else {
            findViewById<TextView>(R.id.tv_logistic_rebate_this).visibility = View.VISIBLE
        }

        val saveAmountFormat = logisticsRebateEquity.saveAmount.formatMoney().sublitDemical()
        val popSupplyQuantity = logisticsRebateEquity.popSupplyQuantity
        val builder = SpannableStringBuilder()
        builder.append("本月已发货${popSupplyQuantity}件，为您节省 ${saveAmountFormat} 元")
        // The text ends with a space and 元, so length minus 2 is the index just after the amount.
        // For an amount of "12.5", the span runs from lastIndex minus 4 to lastIndex, which covers
        // exactly "12.5".
        val lastIndex = builder.length - 2
        val beginIndex = lastIndex - saveAmountFormat.length
        builder.setSpan(
            CenterRelativeSizeSpan(16).apply { spanStyle = -1 },
            beginIndex,
            lastIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_logistic_rebate_this).text = SpannedString(builder)

    }

    /**
     * 刷新配送方式
     *
     * @param deliveryTypeNum 选项数量
     */
    private fun initDeliveryType(deliveryTypeNum: Int) {
        if (deliveryTypeNum == 0) {
            findViewById<LuBanTabLayout>(R.id.tab_layout).visibility =
                View.GONE
            return
        }

        findViewById<LinearLayout>(R.id.ll_delivery_type).visible()
        findViewById<LuBanTabLayout>(R.id.tab_layout).visibility = View.VISIBLE
        // The tab index is the previous type's position in the new list. If that type is gone, the
        // index is 0 and selectMethod is reset to the first method.
        val index = if (null == deliveryTypeList.find { it.type == selectMethod?.type }) {
            selectMethod = deliveryTypeList[0]
            0
        } else {
            deliveryTypeList.indexOfFirst { it.type == selectMethod?.type }
        }

        findViewById<LuBanTabLayout>(R.id.tab_layout).setItems(
            deliveryTypeList.map { LuBanTabItem(it.name) }, index
        )
        // Switching tabs sets selectMethod, refreshes the tips and prompt for that method, and
        // clears the pickup time.
        findViewById<LuBanTabLayout>(R.id.tab_layout).setOnTabChangeListener { _, index, _ ->
            selectMethod = deliveryTypeList[index]
            refreshTipView(deliveryTypeList[index])
            setPickTime(null)
        }
    }

    /**
     * 设置上门时间
     */
    private fun setPickTime(selectModel: DeliveryDayModel?) {
        // Stores the model and its date and time, which submitConfirm reads. Passing null clears
        // all three and shows the placeholder text.
        selectDayModel = selectModel
        selectedDate = selectModel?.date
        selectedTime = selectModel?.time
        if (selectModel == null) {
            findViewById<TextView>(R.id.tv_delivery_pickup_time).text = "请选择上门时间"
        } else {
            findViewById<TextView>(R.id.tv_delivery_pickup_time).text =
                "上门时间：${selectModel.dayName} ${selectModel.date}  ${selectModel.time}"
        }

        checkButtonStatus()
    }

    /**
     * 配送方式为空提示不支持上门取件
     */
    private fun showNotSupportMsg(shipmentNo: String, model: DeliveryProductModelResp) {
        // Type 30 shows a dialog whose only action closes the page. For type 20, the confirm
        // button does nothing beyond closing the dialog. Any other type offers address editing as
        // the cancel action, and its confirm arms a reload, opens the self delivery page with the
        // selected centre's warehouse id, and closes this page.
        if (model.type == 30) {
            showAskDialog(
                title = "提示",
                msg = model.desc ?: "您好，您目前的地址不支持上门取件，请您编辑地址或自叫物流发货",
                cancel = null,
                confirm = "我知道了",
                clickConfirm = {
                    finish()
                })
        } else {
            showAskDialog(
                title = if (model.type == 20) {
                    "预约失败"
                } else {
                    null
                },
                msg = model.desc ?: "您好，您目前的地址不支持上门取件，请您编辑地址或自叫物流发货",
                cancel = if (model.type == 20) {
                    null
                } else {
                    "编辑地址"
                },
                click = {
                    openEditAddress()
                },
                confirm = if (model.type == 20) {
                    "我知道了"
                } else {
                    "自行发货"
                }, confirmColor = R.color.color_1DB6F0, clickConfirm = {
                    if (model.type != 20) {
                        resumeRefresh = true
                        val centre = getSelectCenter()
                        DeliveryProductSelfActivity.start(this, shipmentNo, centre?.warehouseId, jump2selfAddressTips, isBaoMai())
                        finish()
                    }
                }
            )
        }
    }

    /**
     * True when the operating centre list from the last response is non-empty.
     */
    fun isBaoMai() = deliverOperationalCentreInfoList.isNullOrEmpty().not()

    /**
     * 预约提示弹框
     */
    fun showReserveErrorDialog(msg: String) {
        // A forward pickup of the JD type only shows a toast. Other methods show a dialog whose
        // confirm clears the pickup time and reloads the shipment.
        if (isJdForward()) {
            showToast(msg)
        } else {
            showAskDialog(title = "预约失败", msg = msg, cancel = null, confirm = "我知道了",
                clickConfirm = {
                    setPickTime(null)
                    getShipmentInfo(shipmentNo)
                })
        }
    }

    /**
     * 预约提示弹框
     */
    fun showReserveRetryDialog(msg: String) {
        // The cancel button only dismisses the dialog. Confirm opens the self delivery page with
        // the selected centre's warehouse id and closes this page.
        showAskDialog(title = "预约失败", msg = msg, cancel = "再试试",
            confirm = "自行发货", confirmColor = R.color.color_1DB6F0, clickConfirm = {
                val centre = getSelectCenter()
                DeliveryProductSelfActivity.start(this, shipmentNo, centre?.warehouseId, jump2selfAddressTips, isBaoMai())
                finish()
            })
    }

    /**
     * 确认提交
     */
    private fun submitConfirm() {

        val item = selectMethod
        // The selected type is sent as a string, together with every offered type, where a null
        // type becomes 0. parseSubmitError later uses the same list to pick an error handler.
        val deliveryMethod = item?.type.toString()
        val deliveryMethodList: ArrayList<Int>? = deliveryModel?.deliveryMethods?.map { it -> it.type ?: 0 }?.toMutableList() as ArrayList<Int>?
        val shipmentNo: String = shipmentNo
        val appointmentDate: String? = selectedDate
        val appointmentTime = selectedTime

        // 获取派送接口类型
        val appointmentType: Int = (methodModel?.appointmentType ?: DeliveryDirectionType.REVERSE.type)

        // 获取接口返回的地址
        val physicalDeliveryAddress: ReturnDeliveryAddress? = (deliveryModel?.returnDeliveryAddress)

        val needReschedule: Boolean = isReschedule
        // 获取实际提交的保价金额
        val insuredPrice = findViewById<InsuredPriceView>(R.id.insured_price).run {
            if (this.isChecked()) {
                getPrice()
            } else {
                null
            }
        }

        // Both branches build the same request. The only difference is the warehouse id of the
        // selected centre, or null when none is selected.
        val request = getSelectCenter()?.let {
            ReverseDeliverReq(shipmentNo, appointmentDate, appointmentTime, appointmentType, deliveryMethod, deliveryMethodList, physicalDeliveryAddress, needReschedule, insuredPrice, it.warehouseId)
        } ?: run {
            ReverseDeliverReq(shipmentNo, appointmentDate, appointmentTime, appointmentType, deliveryMethod, deliveryMethodList, physicalDeliveryAddress, needReschedule, insuredPrice, null)
        }

        showProgressLoading()
        viewModel.submitReverseDeliver(request).observe(this, safeResultObserver(
            {
                // Network errors and code 32103428 only show a toast. Every other failure goes to
                // parseSubmitError with the offered types and the submitted type.
                if (it.exception?.isNetworkException() == true) {
                    ToastUtils.showToast(it.msg)
                } else if (it.code == 32103428) {
                    ToastUtils.showToast(it.msg)
                } else {
                    parseSubmitError(deliveryMethodList, it.code, it.msg, item?.type)
                }
            }, {
                // When the delay-settlement message is non-blank, its dialog is shown first and
                // the success page opens from the dialog's callback. Otherwise the success page
                // opens at once, and an empty payload opens nothing.
                if (!it.dataIsEmpty) {
                    val delaySettlementTip = it.data.delaySettlementMessage
                    if (!delaySettlementTip.isNullOrBlank()) {
                        showSettlementDelayDialog(this, delaySettlementTip.toString()) { _, _ ->
                            openSucceedPage(it)
                        }
                    } else {
                        openSucceedPage(it)
                    }
                }
            }))
    }

    /**
     * 发货配送到运营中心
     */
    private fun submitDeliveryToOperateCenter() {
        // Only the logistics type and the shipment number are sent. Time, address, price and
        // centre are not part of this request.
        showProgressLoading()
        viewModel.submitDeliveryOperateCenter(
            DeliveryOperateCenterReq(
                logisticsType = selectMethod?.type,
                shipmentNo = shipmentNo
            )
        ).observe(this, safeResultObserver {

            // Follows the same success flow as submitConfirm, but opens the centre success page
            // instead.
            if (!it.dataIsEmpty) {
                val delaySettlementTip = it.data.delaySettlementMessage
                if (!delaySettlementTip.isNullOrBlank()) {
                    showSettlementDelayDialog(this, delaySettlementTip.toString()) { _, _ ->
                        deliveryToOperateCenterSucPage(it.data)
                    }
                } else {
                    deliveryToOperateCenterSucPage(it.data)
                }
            }
        })
    }

    /**
     * 跳转预约成功页面
     */
    private fun openSucceedPage(it: BaseResponse<ReverseDeliverResp>) {
        // Both branches pass 95. A forward pickup of the JD type passes true in place of the
        // pickup time and receiver details, and the other branch passes those details from the
        // response.
        if (isJdForward()) {
            ShipOrReserveSucceedActivity.start(
                this, ShipOrReserveModel(
                    95,
                    it.data.itemCount,
                    it.data.logisticsCompanyName,
                    it.data.expressSerialNo.toString(),
                    shipmentNo,
                    true
                ), isBaoMai()
            )
        } else {
            ShipOrReserveSucceedActivity.start(
                this, ShipOrReserveModel(
                    95,
                    it.data.itemCount,
                    it.data.logisticsCompanyName,
                    it.data.expressSerialNo.toString(),
                    shipmentNo,
                    pickUpTime = it.data.appointmentDt.toString(),
                    shippingAddress = it.data.receiverAddress,
                    shippingReceiver = it.data.receiverName,
                    shippingTel = it.data.receiverPhoneNo
                ), isBaoMai()
            )
        }
    }

    /**
     * 发货配送到运营中心成功
     */
    private fun deliveryToOperateCenterSucPage(resp: ReverseDeliverResp) {
        // Passes 98 with empty logistics, serial and receiver fields. Only the item count and the
        // shipment number are carried over.
        ShipOrReserveSucceedActivity.start(
            this, ShipOrReserveModel(
                98,
                resp.itemCount,
                "",
                "",
                shipmentNo,
                shippingAddress = "",
                shippingReceiver = "",
                shippingTel = ""
            ), isBaoMai()
        )
    }

    /**
     * 根据配送方式数量处理提交错误
     * @param code 错误码
     * @param msg  错误信息
     */
    private fun parseSubmitError(deliveryMethodList: ArrayList<Int>?, code: Int, msg: String, type: Int?) {
        // 更新处理状态
        when (type) {
            // Records which type failed in isJDError or isSFError before any handler is chosen. A
            // null or other type records nothing.
            DeliveryMethodType.JD.type -> {
                isJDError = true
            }

            DeliveryMethodType.SF.type -> {
                isSFError = true
            }
        }

        // With no offered types, this method shows no toast or dialog.
        if (deliveryMethodList.isNullOrEmpty()) {
            return
        }

        // With exactly one offered type, the handler is chosen by that type, not by the submitted
        // one, and types other than JD and SF show nothing. With several types, the combined
        // handler gets the submitted type, or the SF type when it is null.
        if (deliveryMethodList.size == 1) {
            when (deliveryMethodList.first()) {
                DeliveryMethodType.JD.type -> {
                    JDError(this::showReserveErrorDialog, this::showReserveRetryDialog).doOperator(msg, code)
                }

                DeliveryMethodType.SF.type -> {
                    SFError(this::showReserveErrorDialog, this::showReserveRetryDialog).doOperator(msg, code)
                }
            }
        } else {
            SFAndJDError(this::showReserveErrorDialog).doOperator(
                if (type == null) DeliveryMethodType.SF.type else type,
                msg,
                code
            )
        }
    }
}
