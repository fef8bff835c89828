/*
 * Drives the confirm-order screen from loading the order preview through submission and into
 * payment. ConfirmOrderViewModel loads page data into the shared `data` list that the adapter
 * renders, and fills the bottom summary bar. Coupon picks and address events reload the page.
 * Submit sends an order built from the latest `bottomModel` and `addressModel`, then picks a
 * risk-check and cashier route from the merchant's payment method. The flags `gotoCharge` and
 * `obneVioShowing`, with `recyclerOrder`, link the wallet payment sheet, leaving to recharge,
 * `onResume` and back navigation, so they must be set before dismissing the sheet or leaving the
 * screen.
 */
package com.qualador.opt.buyer.confirm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.payment.BuyerPaymentViewModel
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ConfirmOrderEvent
import com.qualador.opt.optpublic.eventbus.ProductCountChangeEvent
import com.qualador.opt.optpublic.home.buyerhome.productdetail.RefreshProductDetailEvent
import com.qualador.opt.optpublic.mgr.user.NUserWalletRespData
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.wallet.WalletUrl
import com.qualador.opt.optpublic.widget.coupon.CouponItem
import com.qualador.opt.optpublic.widget.coupon.CouponItemType
import com.qualador.opt.optpublic.widget.coupon.CouponListSheet
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.PaymentMethod
import com.qualador.pjt.resource.extension.priceFormat
import com.rensalia.button.widget.OptWrapperButton
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.PopupAlert
import obnevio.ObneVio

class ConfirmOrderListActivity : BaseActivity() {

    /**
     * Calling the factory's `create` directly builds a new instance for each activity instance,
     * not one held in a ViewModelStore; the same applies to the other two view models.
     */
    private val confirmOrderViewModel: ConfirmOrderViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(ConfirmOrderViewModel::class.java)
    }

    private val orderPayViewModel: OrderPayViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(OrderPayViewModel::class.java)
    }

    /**
     * Falls back to an empty string when the extra or the extras bundle is missing, so it is never
     * null when passed to `fetchData` or `ConfirmGoods`.
     */
    private val saleGoodsNo: String by lazy { intent?.extras?.getString("saleGoodsNo") ?: "" }

    private val goodsNo: String? by lazy { intent?.extras?.getString("goodsNo") }

    /**
     * `getBoolean` already yields false for a missing key; the elvis covers null extras.
     */
    private val isBeauty: Boolean by lazy { intent?.extras?.getBoolean("isBeauty") ?: false }

    private val saleReportNo: String? by lazy { intent?.extras?.getString("saleReportNo") }

    /**
     * Stays null until a load whose first row is an address, or an address event; submit is
     * blocked while its `receiveAddressId` is null.
     */
    private var addressModel: ConfirmOrderPageModel.ConfirmOrderAddressModel? = null
    /**
     * Comes from the last successful load and supplies the expected price, activity price and
     * applied coupons for submit, and the total for the payment sheet.
     */
    private var bottomModel: ConfirmOrderPageModel.BottomModel? = null

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * `notifyDataSetChanged`; reassigning it would leave the adapter showing a stale list.
     */
    private var data: MutableList<ConfirmOrderPageData> = mutableListOf()

    private var confirmOrderListAdapter: ConfirmOrderListAdapter? = null

    /**
     * Set before leaving for recharge or payment. `onResume` uses it to re-fetch the wallet. The
     * sheet's dismiss listener reads it to skip the redirect to the pending-payment list.
     */
    private var gotoCharge = false

    /**
     * True only while the payment sheet is on screen; `onBackPressed` reads it.
     */
    private var obneVioShowing = false

    /**
     * Holds the order number returned by a successful submit; while blank, `chargeSuccess` does
     * nothing.
     */
    private var recyclerOrder: String = ""

    private val paymentViewModel: BuyerPaymentViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(BuyerPaymentViewModel::class.java)
    }

    private val userService: OptUserService = ServiceManager.getService(OptUserService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        trackConfirmPage()
        registerEventBus()
        // `initView` must run before `observeData`, because a successful result notifies the
        // adapter created here.
        initView()
        initData()
        // LiveData hands its latest value to a new observer, so observing after `fetchData` has
        // started still delivers the result.
        observeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first start, but the flag is false then, so nothing happens.
        if (gotoCharge) {
            //充值返回
            chargeSuccess()
        }
    }

    //订单提交后，检查支付方式等
    private fun checkPaymentMethod(recyclerOrderNo: String) {
        // Auto-pay merchants get an extra risk check before the cashier step; every other method
        // goes straight to `checkRisk`.
        val paymentMethod = userService.merchantBaseInfo.paymentMethodEnum()
        when (paymentMethod) {
            PaymentMethod.AUTO_PAY -> checkRiskForAuto(recyclerOrderNo)
            else -> checkRisk(recyclerOrderNo)
        }
    }

    private fun checkRisk(recyclerOrderNo: String) {
        showProgressLoading()
        paymentViewModel.getPaymentAccept(recyclerOrderNo)
                .observe(this, safeResultObserver {
                    //跳转收银台
                    WalletUrl.startCashierDesk(recyclerOrderNo, it.data.payTradeId.orEmpty())
                    finish()
                })
    }

    private fun checkRiskForAuto(recyclerOrderNo: String) {
        showProgressLoading()
        orderPayViewModel.checkRiskBeforePay(CheckRiskReq(recyclerOrderNo))
                .observe(this, safeResultObserver {
                    // The cashier step runs only after this check succeeds, so auto-pay takes two
                    // requests in sequence.
                    checkRisk(recyclerOrderNo)
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAddress(event: ConfirmOrderEvent) {
        if (event.receiveAddressId != null) {
            // Overwrites row 0, relying on the address row being first as `observeData` lays it
            // out. The address is trimmed and then all spaces are removed, so " A B  C " becomes
            // "ABC".
            data[0] = ConfirmOrderPageModel.ConfirmOrderAddressModel(event.receiveAddressId, event.address.trim().replace(" ", ""), event.name, event.phone, false)
            addressModel = data[0] as ConfirmOrderPageModel.ConfirmOrderAddressModel
            confirmOrderListAdapter?.notifyDataSetChanged()
        } else {
            // A null address id triggers a full reload, so the server decides the address row.
            initData()
        }
    }

    override fun onBackPressed() {
        // With the sheet open, back goes to the pending-payment list, which also finishes this
        // screen. Either branch then posts the cart refresh.
        if (obneVioShowing) {
            //支付弹窗显示时返回，跳转到待支付列表
            gotoOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT)
        } else {
            //没有订单提交前返回就直接关闭该页面
            super.onBackPressed()
        }
        refreshShoppingCart()
    }

    private fun refreshShoppingCart() {
        // Posts a plain String event; subscribers must match this exact text.
        EventBus.getDefault().post("CONFIRM_ORDER_CHANGE_ADDRESS")
    }

    private fun initView() {
        confirmOrderListAdapter = ConfirmOrderListAdapter(data, isBeauty)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = FixLinearLayoutManager(this@ConfirmOrderListActivity)
            adapter = confirmOrderListAdapter
        }
        // The adapter reports the coupon request and the current selection; the chosen coupon then
        // reloads the page through `initData`.
        confirmOrderListAdapter?.onCouponSelectListener = { availableCouponsReq: AvailableCouponsReq, couponSelectNo: String? ->
            showAvailableCoupons(availableCouponsReq, couponSelectNo)
        }

        findViewById<OptWrapperButton>(R.id.btn_confirm_order_submit).apply {
            setOnClickListener {
                trackConfirmClick(it)
                // The local copy of the mutable property lets the compiler smart-cast it to
                // non-null in the `else` branch.
                val bottomModel = bottomModel
                when {
                    // The address check comes first, so with neither address nor data loaded the
                    // user sees the address prompt, not the loading toast.
                    addressModel?.receiveAddressId == null -> showEmptyAddressAlert()
                    bottomModel == null -> showToast("订单数据尚未加载完成，请稍候再试")
                    else -> realSubmitOrder(addressModel?.receiveAddressId, bottomModel.originPrice, saleGoodsNo, goodsNo)
                }
            }
            setMainText("提交订单")
        }
    }

    /**
     * @param coupon 优惠券
     * @param useDefaultCoupon 是否使用默认折扣
     */
    private fun initData(coupon: CouponNo? = null, useDefaultCoupon: Boolean = false) {
        // Reloads the whole page. `coupon` carries an explicit choice, and `useDefaultCoupon` is
        // used when the choice is cleared. It is called on start, on address events without an id,
        // on some submit errors and on coupon changes.
        confirmOrderViewModel.fetchData(isBeauty, saleGoodsNo, goodsNo, coupon, useDefaultCoupon)
    }

    private fun observeData() {
        confirmOrderViewModel.data.observe(this, Observer {
            when (it) {
                is Result.Loading -> showProgressLoading()
                is Result.Error -> {
                    hideProgressLoading()
                    // Confirming the dialog calls `onBackPressed`, which also posts the cart
                    // refresh.
                    showAskDialog(title = null, msg = it.msg, cancel = null, confirm = "我知道了") { onBackPressed() }
                    // This code additionally tells listeners that product counts changed.
                    if (it.code == 1003060) {
                        EventBus.getDefault().post(ProductCountChangeEvent())
                    }
                }
                is Result.Success -> {
                    hideProgressLoading()
                    bottomModel = it.data.bottomModel
                    bottomModel?.let {
                        findViewById<LinearLayout>(R.id.ll_bottom).also { bottom ->
                            bottom.findViewById<TextView>(R.id.tv_confirm_order_tips).text = it.tips
                            bottom.findViewById<TextView>(R.id.tv_total_count).text = getString(R.string.seller_confirm_order_total_count, (it.totalQuantity))
                            bottom.findViewById<AppCompatTextView>(R.id.tv_total_prices).text = it.totalPrice.toDouble().priceFormat(18f, 14f, false)

                            bottom.findViewById<TextView>(R.id.tv_total_subtract).text = "共优惠￥${it.totalSubtractAmount.formatMoney()}"
                            // The discount row shows only for a positive amount: 0 hides it, and 5
                            // shows it with the formatted sum.
                            bottom.findViewById<LinearLayout>(R.id.ll_subtract).visibility = if (it.totalSubtractAmount.toDouble() > 0) View.VISIBLE else View.GONE
                        }
                    }
                    val list = it.data.confirmOrderPageDataList
                    // When the first row is not an address, the earlier `addressModel` is kept
                    // rather than cleared.
                    if (list.isNotEmpty() && list[0] is ConfirmOrderPageModel.ConfirmOrderAddressModel) {
                        addressModel = it.data.confirmOrderPageDataList[0] as ConfirmOrderPageModel.ConfirmOrderAddressModel
                    }
                    data.clear()
                    data.addAll(it.data.confirmOrderPageDataList)
                    confirmOrderListAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun realSubmitOrder(receiveAddressId: Int?, expectPrice: Number?, saleGoodsNo: String?, goodsNo: String? = null) {
        showProgressLoading()

        // Sends the coupons that the last load actually applied, not the pending coupon-sheet
        // choice.
        val couponNo = bottomModel?.couponInstanceInfoModels

        // The order carries one goods entry, using `originPrice` from the bottom model as the
        // expected price.
        confirmOrderViewModel.submitOrder(SubmitOrderReq(receiveAddressId, couponNo, ApiConstant.getGameRoundDocument(isBeauty), listOf(ConfirmGoods(saleGoodsNo, goodsNo, expectPrice, saleReportNo, bottomModel?.originActivityPrice))))
                .observe(this, safeResultObserver({
                    // The first lambda handles failures by code and message, and the second
                    // handles success.
                    when (it.code) {
                        // These codes show an alert whose button refreshes the cart and closes the
                        // screen.
                        10003019, 10003020 -> { //显示提交订单错误弹窗
                            showSubmitErrorAlert(it.msg)
                        }
                        10003115 -> {
                            showAskDialog(title = null, msg = it.msg, cancel = getString(R.string.cancel), confirm = getString(R.string.go_dispose)) {
                                CommonRouter.go2fineList(true)
                            }
                        }
                        // Shows a toast and reloads the page, so the user can resubmit with fresh
                        // data.
                        20401029 -> {
                            ToastUtils.showToast(it.msg)
                            initData()
                        }
                        60103001 -> {
                            showAskDialog(title = null, msg = it.msg, cancel = null, confirm = getString(R.string.ok)) {
                                initData()
                            }
                        }
                        60103002 -> {
                            showAskDialog(title = null, msg = it.msg, cancel = "确定", confirm = "返回场次") {
                                // Only the confirm button, labelled to return to the session,
                                // closes the screen.
                                finish()
                            }
                        }
                        60103003 -> {
                            // Asks the product detail page to refresh before closing this one.
                            EventBus.getDefault().post(RefreshProductDetailEvent())
                            showAskDialog(msg = it.msg, cancel = null, confirm = "我知道了") {
                                finish()
                            }
                        }
                        else -> {
                            //其他错误码处理
                            performErrorCode(it.code, it.msg)
                        }
                    }
                }, {
                    // Stores the order number first, because the recharge and `onResume` path
                    // later reads `recyclerOrder`.
                    recyclerOrder = it.data
                    checkPaymentMethod(recyclerOrder)
                    // Posted on every successful submit, whatever the payment route.
                    EventBus.getDefault().post(ProductCountChangeEvent())
                }))
    }

    private fun performErrorCode(code: Int, message: String) {
        when (code) {
            // These two codes are silenced: no toast or dialog is shown.
            3002, 3005 -> {
            }
            // The alert offers to open the signing page; the dismissal and navigation inside the
            // confirm callback are posted to the UI thread.
            10003047 -> { //前往签约
                val alert = PopupAlert(this)
                alert.setMessage(message)
                alert.setCancelColor(com.qualador.opt.optpublic.R.color.black3)
                alert.setCancel("稍后再签") {
                    it?.dismiss()
                }
                alert.setConfirmColor(com.qualador.opt.optpublic.R.color.colorPrimary)
                alert.setConfirm("前往") {
                    this.runOnUiThread {
                        it?.dismiss()
                        ExtensionUtil.goSign(this, ExtensionUtil.generateNativeUrl("user_center_business_sign"))
                    }
                }
                alert.showAtCenter(findViewById<LinearLayout>(R.id.ll_bottom))
            }
            // Same flow as the signing alert, but it opens the re-signing page with sign type 2.
            10003064 -> { //前往重新签约
                val alert = PopupAlert(this)
                alert.setMessage(message)
                alert.setCancelColor(com.qualador.opt.optpublic.R.color.black3)
                alert.setCancel("稍后再签") {
                    it?.dismiss()
                }
                alert.setConfirmColor(com.qualador.opt.optpublic.R.color.colorPrimary)
                alert.setConfirm("前往") {
                    this.runOnUiThread {
                        it?.dismiss()
                        ExtensionUtil.goSign(this, ExtensionUtil.generateNativeUrlWithSignTypes("resign_contract", 2))
                    }
                }
                alert.showAtCenter(findViewById<LinearLayout>(R.id.ll_bottom))
            }
            else -> ToastUtils.showToast(message)
        }
    }

    /**
     * 显示底部弹窗
     * @param data 钱包信息
     */
    private fun showPayBottomSheet(data: NUserWalletRespData, recyclerOrderNos: String) {
        val layoutInflater = LayoutInflater.from(this)
        // Inflated without a parent because the view is handed to the ObneVio sheet as its
        // content.
        val confirmOrderBottomPaymentView = layoutInflater.inflate(R.layout.layout_confirm_order_bottom_payment, null)

        // Declared before the listeners so they can capture it; it is assigned before `show`, so
        // no click can find it null.
        var obneVio: ObneVio? = null

        // An empty listener makes the root clickable, so taps on the sheet background are consumed
        // there.
        confirmOrderBottomPaymentView.findViewById<LinearLayout>(R.id.ll_root).setOnClickListener {

        }

        confirmOrderBottomPaymentView.findViewById<TextView>(R.id.tv_total_price)?.text = bottomModel?.totalPrice?.toDouble().formatMoney()
        // 可用余额
        confirmOrderBottomPaymentView.findViewById<TextView>(R.id.tv_order_available_amount)?.text = getString(R.string.yuan_fix_cn, data.avaliableAmount.formatMoney())
        // 充值
        confirmOrderBottomPaymentView.findViewById<TextView>(R.id.tv_charge)?.setOnClickListener {
            // Set before dismissing so the dismiss listener does not redirect, and so `onResume`
            // re-fetches the wallet and shows this sheet again.
            gotoCharge = true
            if (data.fuiouJzhStatus == 1) {
                //去充值页
                DeepLinkContract.reactNativeWallet().asUri()?.launch()
            } else {
                //去签约
                ExtensionUtil.goSign(this, ExtensionUtil.generateNativeUrl("user_center_fuyou"))
            }
            obneVio?.dismiss()
        }
        // The total falls back to 0 when the summary is missing.
        val totalPrice = bottomModel?.totalPrice ?: 0
        if (data.fuiouJzhStatus == 1) {
            // Example: with a balance of 50.00 and a total of 80, the shortfall label becomes
            // visible. A null balance counts as 0.
            confirmOrderBottomPaymentView.findViewById<TextView>(R.id.tv_amount_not_enough)?.visibility = if ((data.avaliableAmount ?: 0).toString().toDouble() < totalPrice.toDouble()) View.VISIBLE else View.INVISIBLE
        } else {
            // When `fuiouJzhStatus` is not 1, the warning stays hidden and the pay button skips
            // the balance check.
            confirmOrderBottomPaymentView.findViewById<TextView>(R.id.tv_amount_not_enough)?.invisible()
        }

        // 确认支付
        confirmOrderBottomPaymentView.findViewById<OptWrapperButton>(R.id.btn_confirm_pay)?.setOnClickListener {
            // The same comparison as the label, so an under-funded account gets the recharge alert
            // instead of a payment request.
            if (data.fuiouJzhStatus == 1 && (data.avaliableAmount ?: 0).toString().toDouble() < totalPrice.toDouble()) {
                //弹窗充值
                showChargeAlert(obneVio)
                return@setOnClickListener
            }
            // Set before dismissing so the dismiss listener does not also open the order list
            // while `orderPay` is running.
            gotoCharge = true
            orderPay(mutableListOf(recyclerOrderNos))
            obneVio?.dismiss()
        }

        obneVio = ObneVio(this).apply {
            setMessage("待付款")
            setContentView(confirmOrderBottomPaymentView)
            setDismissListener(object : ObneVio.DismissListener {
                override fun onDismiss() {
                    // Reset on every dismissal, so back behaves normally again afterwards.
                    obneVioShowing = false
                    //未去充值时关闭弹窗则跳转到待支付订单列表
                    if (!gotoCharge) {
                        // Closing the sheet without recharging or paying sends the user to the
                        // pending-payment orders.
                        gotoOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT)
                    }
                }
            })
        }

        // The flag is set right after `show`, so back presses while the sheet is open are routed
        // to the order list.
        obneVio.show(findViewById<OptWrapperButton>(R.id.btn_confirm_order_submit))
        obneVioShowing = true
    }

    private fun orderPay(recyclerOrderNos: List<String>) {
        showProgressLoading()
        // Pays for the listed order numbers, with the pay method fixed to 1.
        confirmOrderViewModel.orderPay(hashMapOf(Pair("recyclerOrderNos", recyclerOrderNos), Pair("payMethod", 1)))
                .observe(this, safeResultObserver({
                    // This failure code is still treated as a paid result; every other failure
                    // shows its message and opens the FAIL result.
                    if (it.code == 20401011) {
                        gotoPayResult(ConfirmPayResultType.SUCCESS)
                    } else {
                        ToastUtils.showToast(it.msg)
                        gotoPayResult(ConfirmPayResultType.FAIL)
                    }
                }, {
                    // A successful response can still report a failed payment through `isSuccess`.
                    // Every branch ends on the result page and closes this screen.
                    if (it.data.isSuccess) gotoPayResult(ConfirmPayResultType.SUCCESS)
                    else gotoPayResult(ConfirmPayResultType.FAIL)
                }))
    }

    /**
     * 显示余额不足弹窗
     */
    private fun showChargeAlert(popupWindows: ObneVio?) {
        PopupAlert.Factory
                .create(this@ConfirmOrderListActivity)
                .setMessage("余额不足，请充值后支付")
                .setConfirm("充值") {
                    // Set before dismissing the sheet so its dismiss listener skips the redirect;
                    // on return, `onResume` reloads the wallet.
                    gotoCharge = true
                    DeepLinkContract.reactNativeWallet().asUri()?.launch()
                    it?.dismiss()
                    popupWindows?.dismiss()
                }
                .setCancel("取消") {
                    it?.dismiss()
                }
                .showAtCenter(findViewById<RecyclerView>(R.id.recycler_view))
    }

    /**
     * 显示缺少地址弹窗
     */
    private fun showEmptyAddressAlert() {
        PopupAlert.Factory
                .create(this@ConfirmOrderListActivity)
                .setMessage("请添加收货地址")
                .setConfirm("添加") {
                    RouterExecutor().let {
                        // A `RouterExecutor` is installed as the net executor before the API is
                        // generated, so the generated call launches the address route.
                        OptServiceGenerator.setNetExecutor(it)
                        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountBuyerAddressRouter().launch()
                    }
                    it?.dismiss()
                }
                .setCancel("取消") {
                    it?.dismiss()
                }
                .showAtCenter(findViewById<RecyclerView>(R.id.recycler_view))
    }

    /**
     * 提交订单错误弹窗
     */
    private fun showSubmitErrorAlert(message: String) {
        PopupAlert.Factory.create(this@ConfirmOrderListActivity)
                .setMessage(message)
                .setConfirm("我知道了") {
                    it?.dismiss()
                    // Refreshes the cart before closing, so the cart matches the rejected order.
                    refreshShoppingCart()
                    finish()
                }
                .showAtCenter(findViewById<OptWrapperButton>(R.id.btn_confirm_order_submit))
    }

    private fun gotoOrderList(type: BuyerOrderListStatusEnum) {
        // The order list is opened by deep link with the status id as text, and this screen is
        // then closed.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerOrderList(type.id.toString()))))
        refreshShoppingCart()
        finish()
    }

    private fun chargeSuccess() {
        // Cleared before anything else, so later resumes do not fetch again unless a new recharge
        // sets the flag.
        gotoCharge = false
        if (recyclerOrder.isNullOrBlank()) return
        getAccountWalletInfo(recyclerOrder)
    }

    private fun gotoPayResult(type: ConfirmPayResultType) {
        ConfirmPayResultActivity.goIntent(this, type)
        finish()
    }

    private fun getAccountWalletInfo(recyclerOrderNos: String) {
        showProgressLoading()
        uiScope.launch(Dispatchers.Main) {
            // This is a suspend call launched on the main dispatcher. Loading and other results
            // are ignored, so only a final result hides the spinner.
            when (val result = confirmOrderViewModel.getAccountWalletInfo()) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                    runOnUiThread {
                        // On failure the sheet still opens with a default wallet object after the
                        // error toast, so the user keeps the payment options.
                        showPayBottomSheet(NUserWalletRespData(), recyclerOrderNos)
                    }
                }
                is Result.Success -> {
                    hideProgressLoading()
                    runOnUiThread {
                        showPayBottomSheet(result.data, recyclerOrderNos)
                    }
                }
                else -> {
                }
            }
        }
    }

    //使用优惠券
    private fun showAvailableCoupons(availableCouponsReq: AvailableCouponsReq, couponSelectNo: String?) {
        showProgressLoading()
        confirmOrderViewModel.getAvailableCoupons(availableCouponsReq).observe(this, safeResultObserver {
            val availableCoupons = it.data
            // With no coupon data, no sheet is shown, though the loading indicator was already
            // raised.
            availableCoupons?.let { coupons ->
                val redCouponList = mutableListOf<CouponModel>()
                // Type 1 coupons go to the cash red-packet section and type 2 to the service-fee
                // section; any other type is left out.
                coupons.filter { coupon -> coupon.couponType == 1 }.let { filterCoupons ->
                    if (filterCoupons.isNotEmpty()) {
                        redCouponList.addAll(filterCoupons)
                    }
                }
                val couponList = mutableListOf<CouponModel>()
                coupons.filter { coupon -> coupon.couponType == 2 }.let { filterCoupons ->
                    if (filterCoupons.isNotEmpty()) {
                        couponList.addAll(filterCoupons)
                    }
                }
                CouponListSheet(this, true)
                        //服务费
                        .addCouponList("免交易服务费", couponList.map { coupon -> CouponItem.pauseBuyerModel(coupon, CouponItemType.BUYER_SERVICE_FEE) }, checkedNo = couponSelectNo)
                        //红包抵现
                        .addCouponList("专享抵现红包", redCouponList.map { coupon -> CouponItem.pauseBuyerModel(coupon, CouponItemType.BUYER) }, checkedNo = couponSelectNo)
                        .setOnCheckedListener {
                            if (it != null) {
                                // A picked coupon reloads the page with its coupon and instance
                                // numbers. Clearing the choice reloads with the default coupon.
                                initData(CouponNo(it.couponNo, it.instanceNo))
                            } else {
                                initData(useDefaultCoupon = true)
                            }
                        }
                        .show()
            }
        })
    }

    private fun trackConfirmClick(it: View) {
        // Click tracking takes the screen URL and the beauty flags, and runs before any submit
        // check.
        SensorsDataTrackUtils2.trackCustomDefinedClick(it, screenUrl, arrayOf<Pair<String, Any?>>(*SensorSet.getBeautyParams(isBeauty)), clickName = "点击提交订单")
    }

    private fun trackConfirmPage() {
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenUrl, *SensorSet.getBeautyParams(isBeauty))
    }

    companion object {
        /**
         * Starts the screen with an empty extras bundle, so the lazy extras take their defaults:
         * empty `saleGoodsNo`, null `goodsNo` and `saleReportNo`, and `isBeauty` false.
         */
        fun startByGoodsNo(activity: Activity, goodsList: List<String>) {
            val intent = Intent(activity, ConfirmOrderListActivity::class.java).apply {
                putExtras(Bundle())
            }
            activity.startActivity(intent)
        }
    }
}
