/*
 * Drives the screen where a seller confirms the sale price of a POP item, identified by the item
 * number in the intent extras. loadInfo fetches a ConfirmShowModel through PopConfirmViewModel and
 * stores it in productModel. Only after that succeeds do the view setup, coupon observers,
 * service-fee observer, credit-fee request and, in edit mode, the highest-bargain request start.
 * Price-item callbacks from the base activity keep curAmount and curCouponAmount current; the
 * coupon, stable-sale total and submit code all read these fields. The confirm button runs a fixed
 * chain: risk dialog, grey-product protocol, then the stable-sale or common dialog, the
 * pre-publish checker, the edit or publish request, and finally the done page.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import app.dialog.PopupAlert

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.luban.component.finishview.BaseDoneFactory
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.confirmsale.ConfirmShowAuctionWay
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmEditParam
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishModel
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishParam
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.confirmsale.StableSaleResult
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.PublishBeforeChecker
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
import com.qualador.opt.optpublic.deeplink.model.UseCouponSceneType
import com.qualador.opt.optpublic.eventbus.RNEvent
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar
import com.qualador.opt.optpublic.widget.stablesale.StableSaleType
import com.qualador.opt.optpublic.widget.stablesale.StableSalePromptSheet
import com.qualador.opt.optpublic.widget.stablesale.buildStableSaleDialog
import com.qualador.opt.optpublic.widget.stablesale.popStableSaleVisible
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.viewmodel.PopConfirmCouponViewModel
import com.qualador.opt.pop.poppublish.detail.viewmodel.PopConfirmViewModel
import com.qualador.opt.pop.product.detail.events.PopProductListRefreshEvent
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.showSettlementDelayDialog
import com.qualador.opt.seller.vm.InstantlySellViewModel
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PopConfirmSaleV2Activity : BaseConfirmSaleV2Activity() {

    /**
     * Built straight from the factory on first access, so it is not kept in a ViewModelStore.
     * setItemNo runs once, with the item number of the intent that is current at that moment.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(context.application).create(PopConfirmViewModel::class.java).apply {
            setItemNo(this@PopConfirmSaleV2Activity.itemNo)
        }
    }

    /**
     * Same construction as viewModel. This instance owns the coupon state and the selected coupon
     * id that getCouponList observes and the submit methods read.
     */
    private val couponViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(context.application).create(PopConfirmCouponViewModel::class.java).apply {
            setItemNo(this@PopConfirmSaleV2Activity.itemNo)
        }
    }

    private val instantlySellViewModel by lazy {
        InstantlySellViewModel()
    }
    /**
     * The price the seller has currently chosen. A reference item check or onUpdateAmount sets it,
     * and it feeds the coupon page, the stable-sale total, the paipai price and both submit
     * requests. It is null until one of them runs.
     */
    private var curAmount: Number? = null
    /**
     * Holds a value only while the coupon state is Selected; every other state resets it to null.
     * refreshStableLayout adds it to the total, and showStableSaleDialog sends it.
     */
    private var curCouponAmount: Double? = null
    /**
     * Stays null until the first successful loadInfo. Every reader goes through ?., so code that
     * runs earlier draws or sends nothing derived from it.
     */
    private var productModel: ConfirmShowModel? = null

    companion object {

        /**
         * Extras for the publish flow. key_bool_is_edit is left unset, so isEdit() is false and
         * submit() takes the publish path. key_jdx_code ends up in PopConfirmPublishParam.jdxCode.
         */
        fun setArguments(
            itemNo: String?,
            jdxCode: String?,
            hasEmployee: Boolean,
            fromJdxApp: Boolean
        ): Bundle {
            return Bundle().apply {
                putString("key_product_item_no", itemNo)
                putBoolean("key_has_employee", hasEmployee)
                putBoolean("KEY_FROM_JDX_APP", fromJdxApp)
                putString("key_jdx_code", jdxCode)
            }
        }

        /**
         * Extras for editing. The edit flag sends submit() to editPopPricing and makes loadInfo
         * fetch the highest bargain. KEY_CAN_RESET_SKU false hides llEdit. key_three_loss_sale
         * true forces open price off in loadInfo.
         */
        fun setEditArguments(itemNo: String?, isUnSaleThree: Boolean = false): Bundle {
            return Bundle().apply {
                putBoolean("key_bool_is_edit", true)
                putBoolean("KEY_CAN_RESET_SKU", false)
                putString("key_product_item_no", itemNo)
                putBoolean("key_three_loss_sale", isUnSaleThree)
            }
        }

        /**
         * Extras for relaunching. KEY_CAN_RESET_SKU true shows llEdit. No edit flag is set, so
         * this flow publishes.
         */
        fun setRelaunchArguments(itemNo: String?, fromJdxApp: Boolean = false): Bundle {
            return Bundle().apply {
                putBoolean("KEY_CAN_RESET_SKU", true)
                putString("key_product_item_no", itemNo)
                putBoolean("KEY_FROM_JDX_APP", fromJdxApp)
            }
        }

    }

    //region view
    private fun initView() {
        initProductSkuInfo()
        initPriceView()
        // The banner must be set up before initAuctionView. createPriceItem hides flBanner for a
        // limited stable-sale way, and running the banner setup afterwards would make it visible
        // again.
        initStableSaleBanner()

        initAuctionView()

        // The grey-product privacy row is shown only when confirmSmuggledGoods equals exactly 1.
        showGreyProductPrivacy(productModel?.confirmSmuggledGoods == 1)

        // 风险警告
        llConfirmRisk.removeAllViews()
        productModel?.riskControlResults?.forEach {
            ConfirmRiskTool.addConfirmRisk(
                context = this,
                riskLayout = llConfirmRisk,
                riskText = it.hint,
                title = "交易风险提示",
                tips = it.tips
            )
        }
        // The enabled state is computed once here from the base check, each time the model loads.
        btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
        btnConfirm.setOnClickListener {
            // A null alarm becomes an empty string, so the list keeps one entry per risk result.
            val riskList: List<String>? = productModel?.riskControlResults?.map { it.alarm ?: "" }
            ConfirmRiskTool.showConfirmRiskDialog(
                context = this,
                risks = riskList,
                onConfirmClickListener = {
                    checkGreyProductProtocol {
                        // Reached only after the risk dialog is confirmed and
                        // checkGreyProductProtocol calls back. Stable-sale ways go through the
                        // server-backed stable-sale dialog; every other way goes through the local
                        // checks in showCommonDialog.
                        if (isStableSaleWay()) {
                            /*发布稳踩*/
                            showStableSaleDialog()
                        } else {
                            showCommonDialog()
                        }
                    }
                }
            )
        }
    }


    private fun initPriceView(){
        // Only relaunch extras set KEY_CAN_RESET_SKU to true, so the re-edit entry is shown only
        // in that flow.
        llEdit.visibility = if (canResetSku()) View.VISIBLE else View.GONE
        llEdit.setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(llEdit, screenUrl, emptyArray(), "重新编辑")
            // With consignment permission the native fill-in page opens; without it, the web page
            // for resetting the SKU of this item opens.
            if (productModel?.hasConsignedPermission == true) {
                openFillProduct()
            } else {
                openResetSku()
            }
        }
    }


    private fun initStableSaleBanner(){
        val stableSaleResult = productModel?.productInfo?.guaranteedSaleResult
        // When the banner should not show, the method returns and leaves flBanner as it was.
        if (popStableSaleVisible(stableSaleResult).not()) {
            return
        }
        val stableSaleBar = StableSaleBar(this)
        stableSaleBar.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        flBanner.isVisible = true
        // Cleared before adding, so repeated loads keep a single StableSaleBar inside the banner
        // frame.
        flBanner.removeAllViews()
        flBanner.addView(stableSaleBar)
        stableSaleBar.setPopLayout(stableSaleResult)

    }


    private fun initProductSkuInfo() {
        productModel?.let {
            it.productInfo?.let { info ->
                tvImeiNo.text = "IMEI ："+info.imei
                tvImeiNo.isVisible = !info.imei.isNullOrEmpty()

                tvSku.text = info.skuName
                tvSku.isVisible = !TextUtils.isEmpty(info.skuName)

                // Shows the level name by default. onInputItemCheck swaps in the quality name
                // while PAIPAI is selected and switches back otherwise.
                tvProductName.setSkuLevelAndProduct(info.levelName, info.productName ?: "", maxLines = 1, textSize = 16f)
                tvProductNo.text = "编号：$itemNo"
                // itemNo is an empty string when the extra is missing, and in that case this row
                // is hidden.
                tvProductNo.isVisible = itemNo.isNotEmpty()
            }
        }

    }

    private fun openFillProduct() {
        startActivity(
            Intent(
                this@PopConfirmSaleV2Activity,
                PopFillProductDetailInfoV2Activity::class.java
            ).apply {
                putExtras(PopFillProductDetailInfoV2Activity.setItemArguments(itemNo))
            }
        )
    }

    private fun openResetSku() {
        startActivity(
            Intent(
                this@PopConfirmSaleV2Activity,
                PjtWebActivity::class.java
            ).apply {
                putExtras(PjtWebActivity.setArguments(webUrl = WebApi.getResetSkuByItem(itemNo)))
            }
        )

    }
    //endregion

    //region coupon
    private fun getCouponList() {
        couponViewModel.couponListLoading.observe(this) { loading ->
            llCouponProgress.isVisible = loading
            llCouponStatus.isVisible = !loading
        }
        couponViewModel.couponState.observe(this) { state ->
            val couponId = couponViewModel.currentCouponId()
            when (state) {
                is CouponState.Available -> {
                    curCouponAmount = null
                    // Available means nothing is selected yet, so no coupon amount enters the
                    // stable-sale total.
                    tvCouponUsage.text = couponAvailableString(state.maxAmount)
                    // 有可用优惠券
                    ivCouponRight.isVisible = state.maxAmount > 0
                    ivCouponStableSale.isVisible = false
                    llCoupon.setOnClickListener {
                        if (state.maxAmount <= 0) {
                            return@setOnClickListener
                        }
                        // The amount is truncated to Int and becomes 0 when no price is chosen
                        // yet; for example, 199.9 is sent as 199.
                        val amount = curAmount?.toInt() ?: 0
                        DeepLinkContract.navigateToCouponPage(
                            UseCouponExtra(
                                amount,
                                if (couponId.isNullOrBlank()) null else couponId,
                                itemNo,
                                sceneType = if (isStableSaleWay()) UseCouponSceneType.POP.type else UseCouponSceneType.POP_SINGLE.type
                            )
                        )
                    }
                }
                is CouponState.Selected -> {
                    // The selected coupon's amount is kept so that refreshStableLayout and
                    // showStableSaleDialog can include it.
                    curCouponAmount = state.amount
                    tvCouponUsage.text = couponSelectedString(state.amount)
                    ivCouponRight.isVisible = true
                    // 是否稳踩
                    ivCouponStableSale.isVisible = state.isStableSale
                    llCoupon.setOnClickListener {
                        val amount = curAmount?.toInt() ?: 0
                        DeepLinkContract.navigateToCouponPage(
                            UseCouponExtra(
                                amount,
                                if (couponId.isNullOrBlank()) null else couponId,
                                itemNo,
                                sceneType = if (isStableSaleWay()) UseCouponSceneType.POP.type else UseCouponSceneType.POP_SINGLE.type
                            )
                        )
                    }
                }
                CouponState.NoneAmount -> {
                    curCouponAmount = null
                    tvCouponUsage.text = couponUnAvailableString()
                    // 无可用优惠券
                    ivCouponRight.isVisible = false
                    ivCouponStableSale.isVisible = false
                    // With no usable coupon, tapping the row does nothing.
                    llCoupon.setOnClickListener(null)
                }
            }
            // The total is recomputed after every coupon state, so a change of coupon updates the
            // stable-sale figure at once.
            refreshStableLayout()
        }
    }

    //endregion

    //region auction

    private fun initAuctionView() {
        // Each platform way goes through the overridden createPriceItem, so a limited stable-sale
        // way arrives at the base class already disabled and unchecked.
        val priceItemList = productModel?.gePlatformPriceWays()?.map {
            return@map this.createPriceItem(it)
        }
        setReferenceItems(priceItemList)
        // Self pricing needs both the higher and the lower way. If either is missing, the screen
        // falls back to open price. SELF_NORMAL is preselected only when there are no platform
        // items to choose from.
        if (isOpenPrice.not()) {
            val selfHigherWay = productModel?.getSelfPriceWay(SelfNormalMethod.SELF_HIGHER.auctionWayCode)
            val selfLowerWay = productModel?.getSelfPriceWay(SelfNormalMethod.SELF_LOWER.auctionWayCode)
            if (null != selfHigherWay && null != selfLowerWay) {
                val selfHigherItem = createPriceItem(selfHigherWay)
                val selfLowerItem = createPriceItem(selfLowerWay)
                if (priceItemList.isNullOrEmpty()) {
                    setCurrentType(PricingSubmitMethod.SELF_NORMAL)
                }
                setSelfNormalItems(selfHigherItem, selfLowerItem)
            } else {
                this.setOpenPrice(true)
                val openPriceWay = productModel?.getOpenPriceWay()
                if (null != openPriceWay) {
                    setSelfOpenItem(createPriceItem(openPriceWay))
                }
            }
        } else {
            val openPriceWay = productModel?.getOpenPriceWay()
            if (null != openPriceWay) {
                setSelfOpenItem(createPriceItem(openPriceWay))
            }
        }

        // Passing null when the paipai way is absent clears any paipai item left over from an
        // earlier load.
        val paipaiPriceWay = productModel?.getPaipaiPriceWay()
        if (null != paipaiPriceWay) {
            setPaipaiItem(createPriceItem(paipaiPriceWay))
        } else {
            setPaipaiItem(null)
        }

    }



    /**
     * True only for the POP_STABLE_SALE way code while guaranteedSaleResult equals the
     * LIMIT_STABLE type. Every other combination returns false.
     */
    private fun isStableSaleLimit(type: Int): Boolean {
        val stableSaleResult = productModel?.productInfo?.guaranteedSaleResult
        return if (type == SelfNormalMethod.POP_STABLE_SALE.auctionWayCode) {
            // 需要判断是否有额度
            if (stableSaleResult == StableSaleResult.LIMIT_STABLE.type) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * 特殊处理高价稳踩
     */
    override fun createPriceItem(item: ConfirmShowAuctionWay): ConfirmPriceItem {
        // A limited stable-sale item gets disable text, is unchecked, and hides the banner so the
        // limit is not also advertised there.
        val priceItem = super.createPriceItem(item)
        if (isStableSaleLimit(item.auctionWayCode)) {
            flBanner.isVisible = false
            priceItem.disableText = "额度待补充"
            priceItem.isChecked = false
        }
        return priceItem
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration receives coupon selections posted as RNEvent; onDestroy removes it.
        EventBus.getDefault().register(this)
        loadInfo()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before loadInfo. The extra getters below read the intent on every
        // call, so the reload uses the new item number and flags.
        setIntent(intent)
        loadInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun canResetSku(): Boolean {
        return intent.getBooleanExtra("KEY_CAN_RESET_SKU", false)
    }

    /**
     * None of these getters cache their value, so each call reflects the intent as it is at that
     * moment.
     */
    private fun isEdit() = intent.getBooleanExtra("key_bool_is_edit", false)

    private fun isUnSaleThree() =
        intent?.getBooleanExtra("key_three_loss_sale", false) ?: false

    private fun fromJdxApp(): Boolean {
        intent?.extras?.let {
            return it.getBoolean("KEY_FROM_JDX_APP")
        }
        return false
    }

    private fun hasEmployee(): Boolean {
        intent?.extras?.let {
            return it.getBoolean("key_has_employee")
        }
        return false
    }

    private val itemNo: String
        get() = intent.getStringExtra("key_product_item_no") ?: ""

    private val jdxCode: String
        get() = intent?.extras?.getString("key_jdx_code") ?: ""

    /**
     * Stays 0 unless getHighestBargain returns, and that request is made only in edit mode. With
     * 0, the check 1 <= amount <= 0 in showCommonDialog can never pass, so publish mode never
     * shows the bargain alert.
     */
    private var highestBargain = 0

    private fun getHighestBargain() {
        viewModel.getHighestBargain(itemNo).observe(
            this@PopConfirmSaleV2Activity,
            safeResultObserver(block = {
                highestBargain = it.data.currentMaxPrice
            })
        )
    }

    private fun getMerchantCreditFee() {
        viewModel.popMerchantCreditFee().observe(
            this@PopConfirmSaleV2Activity,
            safeResultObserver(errorBlock = {
                ToastUtils.showToast(it.msg)
            }, block = {
                val validTimeDesc = it.data?.validTimeDesc
                val rateDesc = it.data?.rateDesc
                // 有效期和费率说明都有内容时才显示
                llCurrentCredit.isVisible = !validTimeDesc.isNullOrBlank() && !rateDesc.isNullOrBlank()
                tvCurrentCreditTime.text = validTimeDesc
                tvCurrentCreditAction.text = rateDesc
                llCurrentCredit.setOnClickListener {
                    DeepLinkContract.reactNativePopCreditScore()
                }
            })
        )
    }

    private fun getPaipaiServiceFee() {
        // The flow is observed as LiveData. A null model clears the fee text. Otherwise the text
        // is shown when either the fee or the final price is positive, so a fee of 0 with a final
        // price of 300 still shows it.
        viewModel.paipaiServiceFeeFlow.asLiveData().observe(this) { model ->
            if (model == null) {
                setServiceFee(null)
                return@observe
            }
            val fee = model.serviceFee.toDouble()
            val finalPrice = model.finalPrice.toDouble()
            if (fee > 0.0 || finalPrice > 0.0) {
                setServiceFee(includedServiceFeeText(fee, finalPrice))
            } else {
                setServiceFee(null)
            }
        }
    }

    private fun loadInfo() {
        // On the first call productModel is null and nothing is drawn. On reloads the header is
        // redrawn from the previous model until the new one arrives.
        initProductSkuInfo()
        showProgressLoading()
        viewModel.getConfirmSaleInfo(
            PopConfirmShowParam(
                productNo = itemNo
            )
        )
            .observe(this@PopConfirmSaleV2Activity, safeResultObserver(
                block = {
                    productModel = it.data
                    viewModel.setCategoryId(productModel?.productInfo?.categoryId)
                    setOpenPrice(it.data.isOpenPrice && !isUnSaleThree())

                    initView()
                    getCouponList()
                    getPaipaiServiceFee()
                    if (isEdit()) {
                        getHighestBargain()
                    }
                    getMerchantCreditFee()
                })
            )
    }

    override fun onInputItemCheck(item: ConfirmPriceItem) {
        super.onInputItemCheck(item)
        // PAIPAI hides the extra-info section, shows the quality name, and links the fee text to
        // its own rule page. The fee is cleared and then refreshed when updatePaipaiPrice drives
        // paipaiServiceFeeFlow.
        val paipai = currentType == PricingSubmitMethod.PAIPAI
        llExtraInfo.isVisible = !paipai
        if (paipai) {
            productModel?.productInfo?.let { info ->
                tvProductName.setSkuLevelAndProduct(info.qualityName, info.productName ?: "", 2, maxLines = 1, textSize = 16f)
            }
            tvServiceFee.setOnClickListener {
                WebApi.getBeautyMachineRuleUrl().asUri()?.launch()
            }
            setServiceFee(null)
            viewModel.updatePaipaiPrice(curAmount)
        } else {
            productModel?.productInfo?.let { info ->
                tvProductName.setSkuLevelAndProduct(info.levelName, info.productName ?: "", maxLines = 1, textSize = 16f)
            }
            tvServiceFee.setOnClickListener {
                WebApi.getSellerTradingRuleUrl().asUri()?.launch()
            }
        }

        refreshStableLayout()

    }

    override fun onReferenceItemCheck(item: ConfirmPriceItem) {
        // A limited stable-sale way opens a prompt sheet instead of being selected. super is not
        // called, so the current selection and curAmount stay unchanged.
        if (isStableSaleLimit(item.auctionWayCode)){
            StableSalePromptSheet(this).setType(StableSaleType.POP_PARTNER).show()
        }else{
            super.onReferenceItemCheck(item)
            curAmount = item.auctionPrice
            // Unlike onUpdateAmount, this passes the real stable-sale flag, so the coupon list is
            // recomputed for the chosen reference way.
            couponViewModel.updateAmount(item.auctionPrice.toInt(), isStableSaleWay())
            refreshStableLayout()
            val paipai = currentType == PricingSubmitMethod.PAIPAI
            llExtraInfo.isVisible = !paipai
        }
    }

    override fun onUpdateAmount(productAmount: Number?, init: Boolean) {
        super.onUpdateAmount(productAmount, init)
        // For paipai every amount change refreshes the paipai price. Other types keep every amount
        // but pass it to the coupon view model only when it is within the limits, always with the
        // stable-sale flag false.
        if (currentType == PricingSubmitMethod.PAIPAI) {
            // Every amount change while PAIPAI is selected also refreshes the paipai price, which
            // in turn drives the service-fee observer.
            this.curAmount = productAmount
            viewModel.updatePaipaiPrice(productAmount)
        } else {
            this.curAmount = productAmount
            // For other types curAmount always follows the input, but the coupon view model is
            // updated only on the initial call, when init is true.
            if (init) {
                this.couponViewModel.updateAmount(productAmount?.toInt(), false)
            }
        }
    }

    //region confirm

    private fun showCommonDialog() {
        // A truncated Int is used for both the range checks and the dialogs; for example, 299.99
        // is treated as 299.
        val amount = curAmount?.toInt() ?: 0
        val addressMethod = if (productModel?.needAppointmentOperator == true) AppointmentMethod.CHANGE_APPOINTMENT else AppointmentMethod.NO_APPOINTMENT
        val type = currentType
        val selfWayType = this.getSelfPriceType()
        // Only self-normal pricing outside open price is range-checked. A missing bound falls back
        // to 0.0 or Double.MAX_VALUE. For example, with lowPricingMin 100 and lowPricingMax 500,
        // an amount of 600 shows the toast and stops.
        if (isOpenPrice.not() && type == PricingSubmitMethod.SELF_NORMAL && selfWayType != null) {
            // 拍卖价定价需要判断上下限
            val auctionWay = productModel?.getSelfPriceWay(selfWayType.auctionWayCode)
            if (selfWayType == SelfNormalMethod.SELF_LOWER) {
                val priceLower = auctionWay?.lowPricingMin?.toDouble() ?: 0.0
                val priceUpper = auctionWay?.lowPricingMax?.toDouble() ?: Double.MAX_VALUE
                if (amount.toDouble() < priceLower || amount.toDouble() > priceUpper) {
                    showToast("超出定价范围，请重新设置")
                    return
                }
            }
            if (selfWayType == SelfNormalMethod.SELF_HIGHER) {
                val priceLower = auctionWay?.highPricingMin?.toDouble() ?: 0.0
                val priceUpper = auctionWay?.highPricingMax?.toDouble() ?: Double.MAX_VALUE
                if (amount.toDouble() < priceLower || amount.toDouble() > priceUpper) {
                    showToast("超出定价范围，请重新设置")
                    return
                }
            }
        }

        // If a buyer has offered at least the new price, the seller is pointed to the quotes
        // instead. For example, highestBargain 800 with amount 700 shows the alert, while amount 0
        // skips this check.
        if (1 <= amount && amount <= highestBargain) {
            onCheckHighestBargain(highestBargain, amount)
            return
        }

        // needAppointmentOperator picks the appointment variant, and PAIPAI picks its own prompt.
        // Confirming continues to checkBeforePublish.
        showConfirmDialog(
            confirmDialogMethod = addressMethod,
            price = amount,
            confirmPromptMethod = if (currentType == PricingSubmitMethod.PAIPAI) {
                ConfirmPromptMethod.POP_PAIPAI_CONFIRM
            } else {
                ConfirmPromptMethod.POP_COMMON_CONFIRM
            },
            onConfirm = {
                checkBeforePublish()
            }
        )
    }


    private fun showStableSaleDialog() {
        val platformPriceWay = itemNo
        val stableSaleWay = getStableSaleWay()
        // Sends the stable-sale way's auction price (0.0 when that way is absent) and the selected
        // coupon amount (0.0 when none is selected). Confirming the dialog built from the response
        // leads to checkBeforePublish.
        val referenceAmount = stableSaleWay?.auctionPrice?.toDouble() ?: 0.0
        val stableSalePrice = curCouponAmount ?: 0.0
        showProgressLoading()
        instantlySellViewModel.getPopInstantlyInfo(platformPriceWay, referenceAmount, stableSalePrice)
            .observe(
                this@PopConfirmSaleV2Activity,
                safeResultObserver(block = {
                    val data = it.data
                    buildStableSaleDialog(
                        this,
                        data,
                        onConfirm = {
                            checkBeforePublish()
                        }
                    )
                        .show()
                })
            )
    }

    private fun onCheckHighestBargain(bargain: Int, amount: Int) {
        val price = "${bargain}元"
        // The formatted alert receives the price text and the amount. The price text is then
        // located inside it so that exactly that span can be colored.
        val alertText = getString(R.string.pop_confirm_sale_type_price_purchase_alert, price, amount)
        PopupAlert(this).run {
            setTitle("温馨提示")
            // 高亮显示报价金额
            val message = SpannableString(alertText)
            val span = ForegroundColorSpan(Color.parseColor("#FF542A"))
            val start = alertText.indexOf(price)
            message.setSpan(span, start, price.length + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setMessage(message)
            setConfirm("接受报价", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    // Accepting dismisses the popup and opens the received-quote list, leaving the
                    // price unsubmitted.
                    window?.dismiss()
                    DeepLinkContract.toReactNativeReceivedQuoteList()
                }
            })
            setCancel("取消修改", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter(btnConfirm)
        }
    }

    private fun checkBeforePublish() {
        // The checker receives the currently selected way code, and submit runs only through its
        // success callback.
        PublishBeforeChecker(this).checkByItemNo(itemNo = itemNo, auctionWayCode = getCurActionWay(), success = { submit() })
    }

    private fun checkGreyProductProtocol(callback: () -> Unit) {
        // A checked privacy box requires smuggledConfirm to return true before the flow continues;
        // false leaves the user on the page. An unchecked box continues at once.
        if (isCheckedGreyProductPrivacy()) {
            showProgressLoading()
            viewModel.smuggledConfirm(itemNo).observe(
                this@PopConfirmSaleV2Activity,
                safeResultObserver(block = {
                    if (it.data) {
                        callback()
                    }
                })
            )
        } else {
            callback()
        }
    }

    private fun submit() {
        if (isEdit()) {
            editPopPricing()
        } else {
            publishPopProduct()
        }
    }

    /**
     * 编辑寄卖定价
     */
    private fun editPopPricing() {
        showProgressLoading()
        val couponId = couponViewModel.currentCouponId()
        // A coupon is never sent for PAIPAI, and a blank id is sent as null.
        val useCouponId = if (currentType == PricingSubmitMethod.PAIPAI) {
            // 拍拍不需要
            null
        } else if (couponId.isNullOrBlank()) {
            null
        } else {
            couponId
        }
        // The original price ways are rebuilt from the current guaranteedSaleResult and sent so
        // that the server receives the full set of offered ways.
        val standardPriceWays = productModel?.getOrgPriceWayList(productModel?.productInfo?.guaranteedSaleResult)
        val param = PopConfirmEditParam(
            productNo = itemNo,
            referencePrice = curReferencePrice,
            auctionPrice = curAmount ?: 0,
            auctionWayCode = getCurActionWay(),
            couponNo = useCouponId,
            isAppointmentOperator = productModel?.needAppointmentOperator ?: false,
            onlyFixPriceSale = isOnlyFixPriceSale(),
            originalAuctionWays = standardPriceWays?.toMutableList()
        )
        viewModel.confirmPop(param).observe(this@PopConfirmSaleV2Activity, safeResultObserver(errorBlock = {
            if (it.code == 32106620) {
                etEditPrice.setText(null)
                loadInfo()
                handleError(it)
            } else {
                ConfirmLimitChecker.sellerCheck(this@PopConfirmSaleV2Activity, it)
            }
        }, extensionBlock = { model ->
            ExtensionUtil.checkSettled(this@PopConfirmSaleV2Activity, model)
        }, block = {
            trackWhenPublishSuccess(btnConfirm, itemNo)
            val settlementNode = it.data.settlementNode
            val delaySettleReason = it.data.delaySettleReason
            if (settlementNode == 0 || delaySettleReason.isNullOrEmpty()) {
                enterSuccessPage(data = it.data)
            } else {
                showSettlementDelayDialog(this, delaySettleReason) { _, _ ->
                    enterSuccessPage(data = it.data)
                }
            }
        }))
    }

    /**
     * 寄卖自主定价
     */
    private fun publishPopProduct() {
        showProgressLoading()
        val couponId = couponViewModel.currentCouponId()
        val isPaipai = currentType == PricingSubmitMethod.PAIPAI
        val useCouponId = if (isPaipai) {
            // 拍拍不需要
            null
        } else if (couponId.isNullOrBlank()) {
            null
        } else {
            couponId
        }
        val standardPriceWays = productModel?.getOrgPriceWayList(productModel?.productInfo?.guaranteedSaleResult)
        val param = PopConfirmPublishParam(
            itemNo = itemNo,
            referencePrice = curReferencePrice,
            auctionPrice = curAmount ?: 0,
            auctionWayCode = getCurActionWay(),
            couponNo = useCouponId,
            jdxCode = jdxCode,
            onlyFixPriceSale = isOnlyFixPriceSale(),
            originalAuctionWays = standardPriceWays?.toMutableList()
        )
        this.viewModel.publishPop(param)
            .observe(this@PopConfirmSaleV2Activity, safeResultObserver(errorBlock = {
                if (it.code == 32101901) {
                    showAskDialog(
                        null,
                        it.msg,
                        null,
                        if (isPaipai) "我知道了" else "前往",
                        clickConfirm = {
                            if (!isPaipai) {
                                // 打开卖家仓库地址页面
                                OptServiceGenerator.setNetExecutor(RouterExecutor())
                                OptServiceGenerator.generateApi(AccountApi::class.java)
                                    .getAccountSellerWarehouseAddressRouter(WareHouseModel())
                                    .launch()
                            }
                        }
                    )
                } else if (it.code == 32106620) {
                    etEditPrice.setText(null)
                    loadInfo()
                    handleError(it)
                } else {
                    ConfirmLimitChecker.sellerCheck(this@PopConfirmSaleV2Activity, it)
                }
            }, extensionBlock = { model ->
                ExtensionUtil.checkSettled(this@PopConfirmSaleV2Activity, model)
            }, block = {
                trackWhenPublishSuccess(btnConfirm, itemNo)
                enterSuccessPage(it.data)
            }))
    }

    //endregion

    //region  发帖成功页面

    private fun enterSuccessPage(data: PopConfirmPublishModel) {
        val backText = if (fromJdxApp()) "返回机大侠" else "返回"
        val continuePublish = if (hasEmployee()) "继续发布" else "查看详情"
        // A sub-account gets only a continue-publish negative button with no positive one.
        // Everyone else gets the back text, chosen by fromJdxApp, and the continue-or-details
        // text, chosen by hasEmployee.
        var negativeButtonText: String? = if (JdxSubAccountManager.isJdxSubAccount()) "继续发布" else backText
        var positiveButtonText: String? = if (JdxSubAccountManager.isJdxSubAccount()) null else continuePublish
        // Both list-refresh events are posted before the done screen opens, so lists showing this
        // product reload with the new state.
        EventBus.getDefault().post(ProductListRefreshEvent(null, data.productNo))
        EventBus.getDefault().post(PopProductListRefreshEvent(data.productNo))
        val formArguments = BaseDoneConfig(
            pageTitle = "完成",
            negativeButtonText = negativeButtonText,
            positiveButtonText = positiveButtonText,
            title = "操作完成",
            onDoneAction = {
                EventBus.getDefault().post(
                    if (isEdit()) "PopProductEditFinishEvent" else "PopProductPublishFinishEvent"
                )
                SensorsDataTrackUtils2.trackCustomDefinedPage(
                    "com.qualador.opt.pop.poppublish.detail.v.PopPublishSucceedActivity",
                    *mutableListOf<Pair<String, String>>().apply {
                        // The tracking properties combine the shared publish extras from the
                        // intent with this result's reference price, SKU, level, item number and
                        // start price.
                        addAll(SensorsPublishExt.createSensorPublishExt(true, intent))
                        add(Pair("reference_price", curReferencePrice.toString()))
                        add(Pair("sku_id", data.skuId.toString()))
                        add(Pair("level_id", data.levelId.toString()))
                        add(Pair("item_no", data.productNo ?: ""))
                        add(Pair("start_price", data.auctionPrice.toString()))
                    }.toTypedArray()
                )
            },
            onTopAction = {
                if (fromJdxApp()) {
                    // The top action returns to the external app only when the page was opened
                    // from it.
                    DeepLinkContract.returnToJdx().asUri()?.launch()
                }
            },

            onPositiveAction = {
                if (hasEmployee().not()) {
                    EventBus.getDefault().post("JDX_STAY_IN_APP")
                    PopProductDetailActivity.start(it, data.productNo ?: "")
                }
            },
        )
        DoneActivity.start(this, BaseDoneFactory(formArguments))
        // finish() follows starting the done screen, so going back does not return to a price page
        // that has already been submitted.
        finish()
    }

    //endregion


    override fun confirmSaleType(): ConfirmSaleMethod {
        return ConfirmSaleMethod.POP
    }

    //region pay money

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelected(event: RNEvent) {
        if (event.name == "SellerCouponSelected") {
            // Only SellerCouponSelected events are handled. A missing id is passed to chooseCoupon
            // as an empty string.
            val id = event.value?.get("id")?.toString() ?: ""
            this.couponViewModel.chooseCoupon(id)
        }
    }

    private fun refreshStableLayout() {
        if (isStableSaleWay()) {
            // For a stable-sale way the total is the coupon amount plus the truncated price; for
            // example, coupon 20.0 and price 199.9 give 219.0. Any other way sets it to 0.0.
            setStableSaleTotal((curCouponAmount ?: 0.0) + (curAmount?.toInt() ?: 0))
        } else {
            setStableSaleTotal(0.0)
        }
    }


    //endregion

}
