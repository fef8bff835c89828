/*
 * Loads the confirm-sale data for one product and fills the base screen with product details,
 * price options, risk hints and coupon state. Confirming runs a chain of steps: risk dialog, then
 * the grey-product protocol check, then the self-pricing range check, then the confirm dialog,
 * then submit. Price changes from reference items or typed amounts go to the coupon view model. A
 * selected coupon comes back as an RNEvent. After a successful submit, the screen posts a product
 * list refresh and closes. The intent extras are read again through getters on every access.
 */
package com.qualador.opt.seller.resetprice.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.OptConfirmSubmitParam
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.confirmsale.AppointmentMethod
import com.qualador.opt.optpublic.confirmsale.BaseConfirmSaleV2Activity
import com.qualador.opt.optpublic.confirmsale.ConfirmPriceItem
import com.qualador.opt.optpublic.confirmsale.ConfirmPromptMethod
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.confirmsale.ConfirmSaleMethod
import com.qualador.opt.optpublic.confirmsale.PricingSubmitMethod
import com.qualador.opt.optpublic.confirmsale.SelfNormalMethod
import com.qualador.opt.optpublic.confirmsale.coupon.CouponState
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.UseCouponExtra
import com.qualador.opt.optpublic.eventbus.RNEvent
import com.qualador.opt.seller.resetprice.data.OptConfirmCouponViewModel
import com.qualador.opt.seller.resetprice.data.OptConfirmSaleV2ViewModel
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自营（OPT）确认出售 / 改价页面
 */
class OptConfirmSaleV2Activity : BaseConfirmSaleV2Activity() {

    companion object {
        private const val KEY_PRODUCT_SERIAL_NO = "key_product_serial_no"
        private const val KEY_PRICE_TYPE = "key_price_type"
        private const val KEY_SELF_NORMAL_METHOD = "key_self_normal_method"
        private const val KEY_APPOINTMENT_METHOD = "key_appointment_method"

        /**
         * Builds the extras that the getters below read. selfNormalMethod is stored as its type,
         * or 0 when it is null.
         */
        fun setArgument(
            productSerialNo: String?,
            priceType: Int = PricingSceneType.CONFIRM.type,
            selfNormalMethod: SelfNormalMethod? = null,
            appointmentMethod: Int = AppointmentMethod.NO_APPOINTMENT.type
        ): Bundle = Bundle().apply {
            putString(KEY_PRODUCT_SERIAL_NO, productSerialNo)
            putInt(KEY_PRICE_TYPE, priceType)
            putInt(KEY_SELF_NORMAL_METHOD, selfNormalMethod?.type ?: 0)
            putInt(KEY_APPOINTMENT_METHOD, appointmentMethod)
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(OptConfirmSaleV2ViewModel::class.java)
    }

    private val couponViewModel by lazy {
        // On first access this also sets the item number, taken from the intent's product number.
        ViewModelProvider(this).get(OptConfirmCouponViewModel::class.java).apply { setItemNo(this@OptConfirmSaleV2Activity.productNo) }
    }

    private val productNo: String
        get() = intent.getStringExtra(KEY_PRODUCT_SERIAL_NO) ?: ""

    private val priceType: Int
        get() = intent.getIntExtra(KEY_PRICE_TYPE, PricingSceneType.CONFIRM.type)

    private val selfNormalMethod: SelfNormalMethod?
        get() = intent.getIntExtra(KEY_SELF_NORMAL_METHOD, 0).let { t -> SelfNormalMethod.values().firstOrNull { it.type == t } }

    private val appointmentMethod: AppointmentMethod
        get() = AppointmentMethod.parse(intent.getIntExtra(KEY_APPOINTMENT_METHOD, AppointmentMethod.NO_APPOINTMENT.type))

    /**
     * Stays null until loadInfo succeeds, which is why initView and the submit path use null-safe
     * calls.
     */
    private var productModel: ConfirmShowModel? = null
    /**
     * The last chosen or typed price. It feeds the coupon page, the range check and the submit,
     * and 0 is used when it is null.
     */
    private var curAmount: Number? = null

    override fun confirmSaleType(): ConfirmSaleMethod = ConfirmSaleMethod.OPT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        loadInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadInfo() {
        showProgressLoading()
        // Only success is handled here. The order matters: setOpenPrice runs before initView,
        // which branches on isOpenPrice. The coupon view model gets its category and reference
        // price before observeCoupon subscribes. The reference price is truncated by toInt, so
        // 99.9 becomes 99.
        viewModel.getConfirmSaleInfo(priceType, productNo).observe(this, safeResultObserver(block = {
            productModel = it.data
            setOpenPrice(it.data.isOpenPrice)
            couponViewModel.setCategoryId(it.data.productInfo?.categoryId)
            couponViewModel.setReferencePrice(it.data.referencePrice?.toInt() ?: 0)
            initView()
            observeCoupon()
        }))
    }

    private fun initView() {
        productModel?.productInfo?.let { info ->
            tvImeiNo.text = "IMEI ：" + info.imei
            tvImeiNo.isVisible = !info.imei.isNullOrEmpty()
            tvSku.text = info.skuName
            tvSku.isVisible = !TextUtils.isEmpty(info.skuName)
            tvProductName.setSkuLevelAndProduct(info.levelName, info.productName ?: "", maxLines = 1, textSize = 16f)
        }
        tvProductNo.text = "编号：$productNo"
        tvProductNo.isVisible = productNo.isNotEmpty()
        llEdit.isVisible = false

        // With no model loaded, null is passed for the reference items.
        setReferenceItems(productModel?.gePlatformPriceWays()?.map { createPriceItem(it) })
        val selfHigherWay = productModel?.getSelfPriceWay(SelfNormalMethod.SELF_HIGHER.auctionWayCode)
        val selfLowerWay = productModel?.getSelfPriceWay(SelfNormalMethod.SELF_LOWER.auctionWayCode)
        // The self-pricing higher and lower options appear only when the price is not open and
        // both ways exist. Otherwise the open-price option is shown if the model has one.
        if (!isOpenPrice && selfHigherWay != null && selfLowerWay != null) {
            setSelfNormalItems(createPriceItem(selfHigherWay), createPriceItem(selfLowerWay))
            // 从退货页带入的自主定价方式，直接选中对应的方式
            when (selfNormalMethod) {
                // performClick goes through the tab's own click handling, so the preselection
                // behaves like a user tap.
                SelfNormalMethod.SELF_HIGHER -> { setCurrentType(PricingSubmitMethod.SELF_NORMAL); flSelfHighTab.performClick() }
                SelfNormalMethod.SELF_LOWER -> { setCurrentType(PricingSubmitMethod.SELF_NORMAL); flSelfLowTab.performClick() }
                else -> Unit
            }
        } else {
            productModel?.getOpenPriceWay()?.let { setSelfOpenItem(createPriceItem(it)) }
        }
        showGreyProductPrivacy(productModel?.confirmSmuggledGoods == 1)

        // Clearing first keeps repeated calls from stacking duplicate risk rows. A missing
        // riskControlResults list leaves the layout empty.
        llConfirmRisk.removeAllViews()
        productModel?.riskControlResults?.forEach {
            ConfirmRiskTool.addConfirmRisk(context = this, riskLayout = llConfirmRisk, riskText = it.hint, title = "交易风险提示", tips = it.tips)
        }
        btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
        // The chain runs in order: risk dialog, then the grey-product check, then the range check
        // and confirm dialog in showCommonDialog.
        btnConfirm.setOnClickListener {
            // A missing alarm becomes an empty string, so the list keeps one entry per risk.
            val riskList: List<String>? = productModel?.riskControlResults?.map { it.alarm ?: "" }
            ConfirmRiskTool.showConfirmRiskDialog(context = this, risks = riskList, onConfirmClickListener = {
                checkGreyProductProtocol { showCommonDialog() }
            })
        }
    }

    private fun observeCoupon() {
        // While coupons load, the progress row replaces the status row.
        couponViewModel.couponListLoading.observe(this) { loading ->
            llCouponProgress.isVisible = loading
            llCouponStatus.isVisible = !loading
        }
        couponViewModel.couponState.observe(this) { state ->
            val couponId = couponViewModel.currentCouponId()
            ivCouponStableSale.isVisible = false
            when (state) {
                is CouponState.Available -> {
                    tvCouponUsage.text = couponAvailableString(state.maxAmount)
                    // An available state with maxAmount 0 hides the arrow, and that also removes
                    // the row's click listener further down.
                    ivCouponRight.isVisible = state.maxAmount > 0
                }
                is CouponState.Selected -> {
                    tvCouponUsage.text = couponSelectedString(state.amount)
                    ivCouponRight.isVisible = true
                }
                CouponState.NoneAmount -> {
                    tvCouponUsage.text = couponUnAvailableString()
                    ivCouponRight.isVisible = false
                }
            }
            if (ivCouponRight.isVisible) {
                llCoupon.setOnClickListener {
                    DeepLinkContract.navigateToCouponPage(
                        UseCouponExtra(curAmount?.toInt() ?: 0, if (couponId.isNullOrBlank()) null else couponId, productNo)
                    )
                }
            } else {
                llCoupon.setOnClickListener(null)
            }
        }
    }

    override fun onReferenceItemCheck(item: ConfirmPriceItem) {
        super.onReferenceItemCheck(item)
        curAmount = item.auctionPrice
        // A checked reference item passes its stable-sale flag. A typed amount in onUpdateAmount
        // always passes false.
        couponViewModel.updateAmount(item.auctionPrice.toInt(), isStableSaleWay())
    }

    override fun onUpdateAmount(amount: Number?, isLimit: Boolean) {
        super.onUpdateAmount(amount, isLimit)
        curAmount = amount
        couponViewModel.updateAmount(amount?.toInt(), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelected(event: RNEvent) {
        // Only the named event is handled. A missing id is passed to chooseCoupon as an empty
        // string.
        if (event.name == "SellerCouponSelected") {
            couponViewModel.chooseCoupon(event.value?.get("id")?.toString() ?: "")
        }
    }

    private fun checkGreyProductProtocol(callback: () -> Unit) {
        // With the privacy box checked, the server must confirm first, and the callback runs only
        // when it returns true. With the box unchecked, the callback runs at once.
        if (isCheckedGreyProductPrivacy()) {
            showProgressLoading()
            viewModel.smuggledConfirm(productNo).observe(this, safeResultObserver(block = {
                if (it.data) callback()
            }))
        } else {
            callback()
        }
    }

    private fun showCommonDialog() {
        val amount = curAmount?.toInt() ?: 0
        val selfWayType = getSelfPriceType()
        // The range check applies only to self-normal pricing with a known self type. A missing
        // minimum becomes 0 and a missing maximum becomes Double.MAX_VALUE. Example: curAmount
        // 150.7 truncates to 150; with a lower-way range of 100 to 140, the toast shows and
        // nothing is submitted.
        if (!isOpenPrice && currentType == PricingSubmitMethod.SELF_NORMAL && selfWayType != null) {
            val auctionWay = productModel?.getSelfPriceWay(selfWayType.auctionWayCode)
            val (lower, upper) = if (selfWayType == SelfNormalMethod.SELF_LOWER) {
                (auctionWay?.lowPricingMin?.toDouble() ?: 0.0) to (auctionWay?.lowPricingMax?.toDouble() ?: Double.MAX_VALUE)
            } else {
                (auctionWay?.highPricingMin?.toDouble() ?: 0.0) to (auctionWay?.highPricingMax?.toDouble() ?: Double.MAX_VALUE)
            }
            if (amount < lower || amount > upper) {
                showToast("超出定价范围，请重新设置")
                return
            }
        }
        // The confirm dialog receives the already truncated amount and calls submit when the user
        // confirms.
        showConfirmDialog(appointmentMethod, amount, ConfirmPromptMethod.OPT_CONFIRM) { submit() }
    }

    private fun submit() {
        showProgressLoading()
        val couponId = couponViewModel.currentCouponId()
        // auctionPrice sends the untruncated curAmount, or 0. A blank coupon id is sent as null.
        val param = OptConfirmSubmitParam(
            scene = priceType,
            productNo = productNo,
            referencePrice = curReferencePrice,
            auctionPrice = curAmount ?: 0,
            auctionWayCode = getCurActionWay(),
            couponNo = if (couponId.isNullOrBlank()) null else couponId,
            isAppointmentOperator = appointmentMethod != AppointmentMethod.NO_APPOINTMENT,
            onlyFixPriceSale = isOnlyFixPriceSale(),
            originalAuctionWays = productModel?.getOrgPriceWayList()
        )
        // On success the screen records tracking, shows a toast and posts ProductListRefreshEvent
        // with this product number, then closes.
        viewModel.submitPricing(param).observe(this, safeResultObserver(block = {
            trackWhenPublishSuccess(btnConfirm, productNo)
            showToast("操作成功")
            EventBus.getDefault().post(ProductListRefreshEvent(null, productNo))
            finish()
        }))
    }
}
