/*
 * Shows and submits the price-confirmation step for relaunching a product draft. loadInfo fetches
 * a ConfirmShowModel by draft id and item number and stores it in relaunchModel. From that model
 * it builds the product header, reference price, pricing options, coupon row and stable-sale
 * banner. The coupon view model holds the current amount and the chosen coupon; checked price
 * items and typed amounts feed it, and its state drives the coupon row and the stable-sale total.
 * Confirming runs the risk dialog, the grey-product protocol, a pricing or stable-sale dialog,
 * then warehouse and pre-publish checks before submit opens a done screen and finishes.
 */
package com.qualador.opt.pop.product.relaunch.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.luban.component.finishview.BaseDoneFactory
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.confirmsale.RelaunchConfirmSubmitParam
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.PublishBeforeChecker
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
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.setting.warehouse.WareHouseChecker
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar
import com.qualador.opt.optpublic.widget.stablesale.buildStableSaleDialog
import com.qualador.opt.optpublic.widget.stablesale.popStableSaleVisible
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.viewmodel.PopConfirmCouponViewModel
import com.qualador.opt.pop.product.relaunch.RelaunchDataManager
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.RelaunchConfirmViewModel
import com.qualador.opt.seller.vm.InstantlySellViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  重发确定价格Activity
 */
class RelaunchConfirmSaleV2Activity : BaseConfirmSaleV2Activity() {

    companion object {

        /**
         * Builds the extras that draftId, fromInquiryKey and isUnSaleThree read back, so the keys
         * here must match those lazy readers. Note that isUnSaleThree is stored under
         * "key_is_loss_sale".
         */
        fun setArguments(
            draftIdValue: String?,
            fromInquiryKey: String?,
            isUnSaleThree: Boolean = false
        ): Bundle = Bundle().apply {
            putString("key_draft_id", draftIdValue)
            putString("key_inquiry_key", fromInquiryKey)
            putBoolean("key_is_loss_sale", isUnSaleThree)
        }

    }

    /**
     * Amount of the selected coupon. Only the Selected coupon state sets it; Available and
     * NoneAmount reset it to null, and readers then count it as 0.0.
     */
    private var curCouponAmount: Double? = null
    /**
     * Reference price as whole units, taken with toInt in loadInfo, so 1299.8 becomes 1299. It is
     * shown only when above zero and is sent back unchanged in submit.
     */
    private var referencePrice = 0

    /**
     * May be null when the extra is absent; submit then sends an empty itemDraftNo.
     */
    private val draftId by lazy { intent?.extras?.getString("key_draft_id") }

    private val isUnSaleThree by lazy { intent.getBooleanExtra("key_is_loss_sale", false) }

    /**
     * Falls back to an empty string, so submit and openInquiryQuick always pass a non-null inquiry
     * key.
     */
    private val fromInquiryKey by lazy { intent.getStringExtra("key_inquiry_key") ?: "" }

    /**
     * Created directly by the factory rather than fetched through a ViewModelProvider store, so
     * the instance belongs to this activity object and is not kept in a ViewModelStore.
     */
    private val couponViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(PopConfirmCouponViewModel::class.java)
    }

    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(RelaunchConfirmViewModel::class.java)
    }

    private val instantlySellViewModel by lazy { InstantlySellViewModel() }

    /**
     * 用于回显数据
     */
    private var relaunchModel: ConfirmShowModel? = null

    override fun confirmSaleType(): ConfirmSaleMethod = ConfirmSaleMethod.POP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before coupon choices are posted so onCouponSelected can
        // receive them; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        loadInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pop_menu_kefu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataTrackUtils2.trackViewScreen(this, screenUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.pop_menu_kefu) {
            // Builds a text summary of name, SKU, level, id and reference price for the
            // consultation; before the model loads, these fields print as "null".
            val info = relaunchModel?.productInfo
            val descInfo =
                "型号名称:${info?.productName} SKU名称:${info?.skuName} 等级名称:${info?.levelName} 物品id:${info?.productId} 参考价:${relaunchModel?.referencePrice} "

            ConsultTool.doConsult(this, ConsultTool.UdeskParam(descInfo, sceneType = 2))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A checked price item's auction price, truncated to an int, becomes the coupon view model's
     * amount and is flagged as stable-sale when that way is active. The stable-sale total is then
     * recomputed.
     */
    override fun onReferenceItemCheck(item: ConfirmPriceItem) {
        super.onReferenceItemCheck(item)
        couponViewModel.updateAmount(item.auctionPrice.toInt(), isStableSaleWay())
        refreshStableLayout()
    }

    private fun loadInfo() {
        // On failure only the message is toasted. On success the order matters: relaunchModel and
        // the open-price flag must be set before initView and initAuctionView read them. The item
        // number must also reach the coupon view model before getCouponList starts observing.
        showProgressLoading()
        val param = PopConfirmShowParam(draftId, productNo)

        viewModel
            .getConfirmSaleInfo(param)
            .observe(this, safeResultObserver({
                ToastUtils.showToast(it.msg)
            }, {
                relaunchModel = it.data

                setOpenPrice(relaunchModel!!.isOpenPrice)

                couponViewModel.run {
                    setItemNo(productNo)
                }

                referencePrice = relaunchModel?.referencePrice?.toInt() ?: 0
                initView()

                getCouponList()

                initAuctionView()
                initStableSaleBanner()
            }))
    }

    private fun initStableSaleBanner() {
        val guaranteeStatus = relaunchModel?.productInfo?.guaranteedSaleResult
        // The bar is added only when popStableSaleVisible accepts the guarantee status. flBanner
        // is cleared first, so a repeat call still leaves a single bar.
        if (popStableSaleVisible(guaranteeStatus)) {
            val stableSaleBar = StableSaleBar(this)
            stableSaleBar.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT)
            flBanner.apply {
                visibility = View.VISIBLE
                removeAllViews()
                addView(stableSaleBar)
            }
            stableSaleBar.setPopLayout(guaranteeStatus)
        }
    }

    private fun getCouponList() {
        // While coupons load, the progress view shows in place of the status view.
        couponViewModel.couponListLoading.observe(this) {
            llCouponProgress.isVisible = it
            llCouponStatus.isVisible = !it
        }

        couponViewModel.couponState.observe(this) {
            // The coupon id is read when each state arrives, so the click listeners below use the
            // id that was current at that moment.
            val couponId = couponViewModel.currentCouponId()

            // Each state sets the coupon amount, label, arrow and stable-sale badge, and rebinds
            // the row click.
            when (it) {
                is CouponState.Available -> {
                    curCouponAmount = null
                    tvCouponUsage.text = couponAvailableString(it.maxAmount)
                    ivCouponRight.isVisible = it.maxAmount > 0
                    ivCouponStableSale.isVisible = false

                    // A click does nothing without a positive maxAmount. Otherwise it opens the
                    // coupon page with the current amount, the coupon id (blank becomes null), the
                    // item number and a scene type chosen by whether the stable-sale way is
                    // active.
                    llCoupon.setOnClickListener { _ ->
                        if (it.maxAmount <= 0) return@setOnClickListener

                        DeepLinkContract.navigateToCouponPage(
                            UseCouponExtra(
                                couponViewModel.currentAmount()
                                , instanceNo = if (couponId.isNullOrBlank()) null else couponId
                                , productNo = productNo
                                ,sceneType =  if (isStableSaleWay()) UseCouponSceneType.POP.type else UseCouponSceneType.POP_SINGLE.type
                            )
                        )
                    }
                }

                is CouponState.Selected -> {
                    curCouponAmount = it.amount
                    tvCouponUsage.text = couponSelectedString(it.amount)
                    ivCouponRight.isVisible = true
                    ivCouponStableSale.isVisible = it.isStableSale

                    llCoupon.setOnClickListener { _ ->
                        DeepLinkContract.navigateToCouponPage(
                            UseCouponExtra(
                                couponViewModel.currentAmount()
                                , instanceNo = if (couponId.isNullOrBlank()) null else couponId
                                , productNo = productNo
                                ,sceneType =  if (isStableSaleWay()) UseCouponSceneType.POP.type else UseCouponSceneType.POP_SINGLE.type
                            )
                        )
                    }
                }

                CouponState.NoneAmount -> {
                    curCouponAmount = null
                    tvCouponUsage.text = couponUnAvailableString()
                    ivCouponRight.isVisible = false
                    ivCouponStableSale.isVisible = false

                    // No coupon applies, so the row's click listener is removed.
                    llCoupon.setOnClickListener(null)
                }

                else -> {
                    // 等待加载
                }
            }

            // Runs after every state, including the waiting states handled by else.
            refreshStableLayout()
        }
    }

    /**
     * The stable-sale total is the current amount plus the selected coupon; for example, an amount
     * of 1000 with a coupon of 50.0 shows 1050.0. Other ways show 0.
     */
    private fun refreshStableLayout() {
        if (isStableSaleWay()) {
            val coupon = curCouponAmount ?: 0.0
            setStableSaleTotal(couponViewModel.currentAmount() + coupon)
        } else {
            setStableSaleTotal(0)
        }
    }

    /**
     * Platform price ways become the reference items.
     */
    private fun initAuctionView() {
        val platformPrices = relaunchModel?.gePlatformPriceWays()?.map {
            createPriceItem(it)
        }

        setReferenceItems(platformPrices)

        // Self pricing is offered only when both the higher and the lower self ways exist.
        // SELF_NORMAL becomes the default type only when there are no platform prices. If either
        // way is missing, the screen switches to open price and shows the open-price item when one
        // exists.
        if (!isOpenPrice) {
            val selfHigher = relaunchModel?.getSelfPriceWay(SelfNormalMethod.SELF_HIGHER.auctionWayCode)
            val selfLower = relaunchModel?.getSelfPriceWay(SelfNormalMethod.SELF_LOWER.auctionWayCode)

            if (selfHigher != null && selfLower != null) {
                val selfHigherItem = createPriceItem(selfHigher)
                val selfLowerItem = createPriceItem(selfLower)

                if (platformPrices.isNullOrEmpty()) {
                    setCurrentType(PricingSubmitMethod.SELF_NORMAL)
                }

                setSelfNormalItems(selfHigherItem, selfLowerItem)
            } else {
                setOpenPrice(true)
                relaunchModel?.getOpenPriceWay()?.let {
                    setSelfOpenItem(createPriceItem(it))
                }
            }

        } else {
            relaunchModel?.getOpenPriceWay()?.let {
                setSelfOpenItem(createPriceItem(it))
            }
        }
    }

    /**
     * Runs on the main thread and handles only events named "SellerCouponSelected"; a missing id
     * is passed to chooseCoupon as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelected(event: RNEvent) {
        if (event.name == "SellerCouponSelected") {
            val id = event.value?.get("id")?.toString() ?: ""
            couponViewModel.chooseCoupon(id)
        }
    }

    private fun initView() {
        initProductSkuInfo()

        initPriceView()

        // 灰产商品确认提示
        showGreyProductPrivacy(this.relaunchModel?.confirmSmuggledGoods == 1)

        llEdit.run {
            isVisible = true
            setOnClickListener {
                SensorsDataTrackUtils2.trackCustomDefinedClick(llEdit, screenUrl, emptyArray(), "重新编辑")
                openInquiryQuick()
            }
        }

        // Risk hints are rebuilt after removeAllViews, so a repeat call does not duplicate them.
        llConfirmRisk.removeAllViews()
        this.relaunchModel?.riskControlResults?.forEach {
            ConfirmRiskTool.addConfirmRisk(this, llConfirmRisk, it.hint, "交易风险提示", it.tips)
        }

        // The credit row reads from RelaunchDataManager, not relaunchModel, and shows only when
        // both the time and the rate text are non-blank.
        val time = RelaunchDataManager.getOrgProductInfo()?.validTimeDesc
        val action = RelaunchDataManager.getOrgProductInfo()?.rateDesc
        llCurrentCredit.isVisible = !time.isNullOrBlank() && !action.isNullOrBlank()
        tvCurrentCreditTime.text = time
        tvCurrentCreditAction.text = action

        llCurrentCredit.setOnClickListener {
            DeepLinkContract.reactNativePopCreditScore()
        }

        btnConfirm.run {
            // The button stays disabled until checkFillInfoIsCompleted passes. A click runs a
            // chain: the risk dialog with alarm texts (null becomes empty), then the grey-product
            // protocol, then the stable-sale or common dialog.
            setButtonDisable(checkFillInfoIsCompleted().not())
            setOnClickListener {
                SensorsDataTrackUtils2.trackCustomDefinedClick(btnConfirm, screenUrl, emptyArray(), "确认发布")

                ConfirmRiskTool.showConfirmRiskDialog(this@RelaunchConfirmSaleV2Activity,
                    this@RelaunchConfirmSaleV2Activity.relaunchModel?.riskControlResults?.map {
                        it.alarm ?: ""
                    }
                ) {
                    checkGreyProductProtocol {

                        if (isStableSaleWay()) showStableSaleDialog() else showCommonDialog()
                    }
                }
            }
        }
    }

    private fun openInquiryQuick() {
        // Returns without navigating if the product id, product name or item number is missing.
        val productId = relaunchModel?.productInfo?.productId ?: return
        val productName = relaunchModel?.productInfo?.productName ?: return
        val productNo = productNo ?: return

        val intent = Intent(this, RelaunchInquiryQuickActivity::class.java)
        intent.putExtras(
            RelaunchInquiryQuickActivity.setArguments(
                productNo,
                productId,
                productName,
                isUnSaleThree,
                relaunchModel?.confirmSmuggledGoods ?: 0,
                fromInquiryKey
            )
        )
        startActivity(intent)
    }

    private fun handleRelaunchError(e: Result.Error) {
        when (e.code) {
            // These two codes show a confirm dialog that leads back to editing through
            // openInquiryQuick; every other error goes to handleError.
            32106401, 32106402 -> {
                showAskDialog(msg = e.msg, confirm = "确认") {
                    openInquiryQuick()
                }
            }

            else -> handleError(e)
        }
    }

    private fun checkGreyProductProtocol(callback: () -> Unit) {
        // If the grey-product box is checked, the server confirmation must return data true before
        // the callback runs, and false stops the flow silently. If the box is unchecked, the
        // callback runs at once.
        if (isCheckedGreyProductPrivacy()) {
            showProgressLoading()
            viewModel.smuggledConfirm(productNo).observe(this, safeResultObserver {
                if (it.data) {
                    callback()
                }
            })
        } else {
            callback()
        }
    }

    private fun initPriceView() {
        // 参考价
        tvSelfReference.isVisible = referencePrice > 0
        tvSelfReference.text = referencePrice.formatMoney()
    }

    private fun initProductSkuInfo() {
        relaunchModel?.productInfo?.let {
            tvSku.text = it.skuName
            tvSku.isVisible = it.skuName.isNullOrBlank().not()

            tvProductName.setSkuLevelAndProduct(
                it.levelName,
                it.productName ?: "",
                maxLines = 1,
                textSize = 16f
            )
            // The label is built by concatenation and is hidden when the IMEI is null or empty.
            tvImeiNo.text = "IMEI ：" + it.imei
            tvImeiNo.isVisible = it.imei.isNullOrEmpty().not()

            val productNo = productNo
            tvProductNo.text = "编号：${productNo}"
            tvProductNo.isVisible = productNo.isNullOrEmpty().not()
        }
    }

    /**
     * Read fresh from RelaunchDataManager on each access and may be null.
     */
    private val productNo: String?
        get() = RelaunchDataManager.getOrgProductInfo()?.itemNo

    private fun showCommonDialog() {
        // 校验手动定价区间
        val priceValue = couponViewModel.currentAmount()
        val type = currentType
        val selfType = getSelfPriceType()
        // The price range is checked only for manual pricing: not open price, type SELF_NORMAL,
        // and a self type chosen.
        if (isOpenPrice.not() && type == PricingSubmitMethod.SELF_NORMAL && selfType != null) {
            val selfPrice = relaunchModel?.getSelfPriceWay(selfType.auctionWayCode)
            if (selfType == SelfNormalMethod.SELF_LOWER) {
                // A missing minimum becomes 0.0 and a missing maximum becomes Double.MAX_VALUE.
                // With a range of 100–500, an amount of 600 toasts and stops.
                val min = selfPrice?.lowPricingMin?.toDouble() ?: 0.0
                val max = selfPrice?.lowPricingMax?.toDouble() ?: Double.MAX_VALUE

                val price = priceValue.toDouble()
                if (price < min || price > max) {
                    showToast("超出定价范围，请重新设置")
                    return
                }
            }

            if (selfType == SelfNormalMethod.SELF_HIGHER) {
                val min = selfPrice?.highPricingMin?.toDouble() ?: 0.0
                val max = selfPrice?.highPricingMax?.toDouble() ?: Double.MAX_VALUE

                val price = priceValue.toDouble()
                if (price < min || price > max) {
                    showToast("超出定价范围，请重新设置")
                    return
                }
            }
        }

        // The PAIPAI type gets its own prompt and every other type gets the common one; confirming
        // the dialog leads to checkBeforePublish.
        val promptMethod = if (currentType == PricingSubmitMethod.PAIPAI) {
            ConfirmPromptMethod.POP_PAIPAI_CONFIRM
        } else {
            ConfirmPromptMethod.POP_COMMON_CONFIRM
        }

        showConfirmDialog(
            AppointmentMethod.NO_APPOINTMENT,
            priceValue,
            promptMethod
        ) {
            checkBeforePublish()
        }
    }

    private fun checkBeforePublish() {
        // The warehouse check must pass before the pre-publish check by item number and action
        // way, and only then does submit run.
        WareHouseChecker(this).checkWareHouse {
            PublishBeforeChecker(this).checkByItemNo(productNo, getCurActionWay()) {
                submit()
            }
        }
    }

    private fun showStableSaleDialog() {
        // Stops when there is no item number.
        val productNo = productNo ?: return

        val event = getStableSaleWay()
        val auctionWay = event?.auctionPrice?.toDouble() ?: 0.0

        // 获取优惠券金额
        val coupon = curCouponAmount ?: 0.0

        showProgressLoading()
        // Requests stable-sale info using the stable way's auction price and the selected coupon,
        // each 0.0 when absent. The dialog's confirm continues to checkBeforePublish.
        instantlySellViewModel.getPopInstantlyInfo(productNo, auctionWay, coupon).observe(this, safeResultObserver {
            buildStableSaleDialog(this, it.data) { _ ->
                checkBeforePublish()
            }.show()
        })
    }

    private fun submit() {
        showProgressLoading()

        val productNo = productNo
        // This is the view model's current amount, not the coupon amount, and it is submitted as
        // auctionPrice.
        val coupon = couponViewModel.currentAmount()
        val couponId = couponViewModel.currentCouponId()

        // couponNo is null when the id is null or empty, and the draft and item numbers fall back
        // to empty strings.
        val param = RelaunchConfirmSubmitParam(
            referencePrice = referencePrice
            , auctionPrice = coupon
            , auctionWayCode = getCurActionWay()
            , couponNo = if (!TextUtils.isEmpty(couponId)) couponId else null
            , inquiryKey = fromInquiryKey
            , itemDraftNo = draftId ?: ""
            , itemNo = productNo ?: ""
            , onlyFixPriceSale = isOnlyFixPriceSale()
        )

        viewModel
            .submitProduct(param)
            .observe(this, safeResultObserver({
                handleRelaunchError(it)
            }, {
            trackWhenPublishSuccess(btnConfirm, productNo)

            val doneConfig = BaseDoneConfig(
                negativeButtonText = "返回",
                positiveButtonText = "查看详情",
                title = "已确认上拍",
                onShow = {
                    SensorsDataTrackUtils2.trackViewScreen(it, "RelaunchProductSuccessActivity")
                }
            )

            DoneActivity.start(this, BaseDoneFactory(doneConfig))

            finish()
        }))
    }

    /**
     * Only typed amounts are forwarded, always with the stable-sale flag false, and a null amount
     * stays null. Checked items are handled in onReferenceItemCheck.
     */
    override fun onUpdateAmount(amount: Number?, isInputAmount: Boolean) {
        super.onUpdateAmount(amount, isInputAmount)
        if (isInputAmount) {
            couponViewModel.updateAmount(amount?.toInt(), false)
        }
    }
}
