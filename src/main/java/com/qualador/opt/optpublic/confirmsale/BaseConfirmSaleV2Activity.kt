/*
 * Drives a sale-price confirmation screen where the user either picks a listed reference price or
 * types a price, and the confirm button stays enabled only while the input is complete. Subclasses
 * feed in price ways through setReferenceItems, setSelfNormalItems, setSelfOpenItem, setPaipaiItem
 * and setOpenPrice, usually after building each one with createPriceItem from a server auction
 * way. Tab clicks go to setCurrentType, which restyles the tabs and swaps the panels. Choosing an
 * item goes through onReferenceItemCheck or onInputItemCheck, which store curActionWay and, for
 * typed prices, load the range that onEditPriceChange checks and reports to onUpdateAmount. A
 * first-run guide holds back the grey-product privacy view until the guide is dismissed.
 */
package com.qualador.opt.optpublic.confirmsale

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.widget.span.addSpanIcon
import com.qualador.opt.net.model.confirmsale.ConfirmShowAuctionWay
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.bidding.GreyProductPrivacyView
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.utils.KeyboardUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.trackCustomDefineClick
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.Guide
import com.qualador.opt.optpublic.widget.NewbieGuide
import com.qualador.opt.user.OptUserService
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rensalia.button.widget.OptWrapperButton

/**
 * Subclasses should call the data setters only after this onCreate has run, because each view
 * field is looked up from the layout set there. confirmSaleType steers how createPriceItem builds
 * tags and disable texts.
 */
abstract class BaseConfirmSaleV2Activity : BaseActivity() {

    /**
     * Each view is found on first read and then kept by the lazy delegate, so none of these may be
     * read before setContentView in onCreate.
     */
    protected val tvProductName by lazy { findViewById<TextView>(R.id.tv_product_name) }

    protected val tvSku by lazy { findViewById<TextView>(R.id.tv_sku) }

    protected val tvProductNo by lazy { findViewById<TextView>(R.id.tv_product_no) }

    protected val tvImeiNo by lazy { findViewById<TextView>(R.id.tv_imei_no) }

    protected val flBanner by lazy { findViewById<FrameLayout>(R.id.fl_banner) }

    protected val llEdit by lazy { findViewById<LinearLayout>(R.id.ll_edit) }

    protected val flPlatformPriceTab by lazy { findViewById<FrameLayout>(R.id.fl_platform_price_tab) }

    protected val tvPlatformPriceTab by lazy { findViewById<TextView>(R.id.tv_platform_price_tab) }
    protected val ivPlatformPriceHelp by lazy { findViewById<ImageView>(R.id.iv_platform_price_help) }
    protected val flSelfPriceTab by lazy { findViewById<FrameLayout>(R.id.fl_self_price_tab) }

    protected val flPaipaiPriceTab by lazy { findViewById<FrameLayout>(R.id.fl_paipai_price_tab) }

    protected val tvPaipaiPriceTab by lazy { findViewById<TextView>(R.id.tv_paipai_price_tab) }

    protected val llReferencePrice by lazy { findViewById<LinearLayout>(R.id.ll_reference_price) }

    protected val rvReferencePrice by lazy { findViewById<RecyclerView>(R.id.rv_reference_price) }

    protected val llSelfPrice by lazy { findViewById<LinearLayout>(R.id.ll_self_price) }

    protected val tvSelfPriceTab by lazy { findViewById<TextView>(R.id.tv_self_price_tab) }

    protected val llSelfPriceMethods by lazy { findViewById<LinearLayout>(R.id.ll_self_price_methods) }

    protected val rlEditPrice by lazy { findViewById<RelativeLayout>(R.id.rl_edit_price) }

    protected val etEditPrice by lazy { findViewById<EditText>(R.id.et_edit_price) }

    protected val tvEditPriceWarn by lazy { findViewById<TextView>(R.id.tv_edit_price_warn) }

    protected val tvEditUnit by lazy { findViewById<TextView>(R.id.tv_edit_unit) }

    protected val tvSelfReference by lazy { findViewById<TextView>(R.id.tv_self_reference) }

    protected val flSelfHighTab by lazy { findViewById<FrameLayout>(R.id.fl_self_high_tab) }

    /**
     * A touch area over the higher-price radio button that shows the reason that way is
     * unavailable; see the touch listener in initPriceTabListener.
     */
    protected val flSelfHighPrompt by lazy { findViewById<FrameLayout>(R.id.fl_self_high_prompt) }

    protected val rbSelfHighTab by lazy { findViewById<RadioButton>(R.id.rb_self_high_tab) }

    protected val flSelfLowTab by lazy { findViewById<FrameLayout>(R.id.fl_self_low_tab) }

    protected val rbSelfLowTab by lazy { findViewById<RadioButton>(R.id.rb_self_low_tab) }

    protected val tvSelfHighTabTag by lazy { findViewById<TextView>(R.id.tv_self_high_tab_tag) }

    protected val tvSelfLowTabTag by lazy { findViewById<TextView>(R.id.tv_self_low_tab_tag) }

    protected val tvServiceFee by lazy { findViewById<TextView>(R.id.tv_service_fee) }

    protected val llExtraInfo by lazy { findViewById<LinearLayout>(R.id.ll_extra_info) }

    protected val llCoupon by lazy { findViewById<LinearLayout>(R.id.ll_coupon) }

    protected val llCouponProgress by lazy { findViewById<ProgressBar>(R.id.ll_coupon_progress) }

    protected val llCouponStatus by lazy { findViewById<LinearLayout>(R.id.ll_coupon_status) }

    protected val tvCouponUsage by lazy { findViewById<TextView>(R.id.tv_coupon_usage) }

    protected val ivCouponRight by lazy { findViewById<ImageView>(R.id.iv_coupon_right) }

    protected val ivCouponStableSale by lazy { findViewById<ImageView>(R.id.iv_coupon_stable_sale) }

    protected val llCurrentCredit by lazy { findViewById<LinearLayout>(R.id.ll_current_credit) }

    protected val tvCurrentCreditTime by lazy { findViewById<TextView>(R.id.tv_current_credit_time) }

    protected val tvCurrentCreditAction by lazy { findViewById<TextView>(R.id.tv_current_credit_action) }

    protected val llRisk by lazy { findViewById<LinearLayout>(R.id.ll_risk) }

    protected val tvRisk by lazy { findViewById<TextView>(R.id.tv_risk) }

    protected val llCommitAmount by lazy { findViewById<LinearLayout>(R.id.ll_commit_amount) }

    protected val tvCommitAmount by lazy { findViewById<TextView>(R.id.tv_commit_amount) }

    protected val btnConfirm by lazy { findViewById<OptWrapperButton>(R.id.btn_confirm) }

    protected val llConfirmRisk by lazy { findViewById<LinearLayout>(R.id.ll_confirm_risk) }

    /**
     * When this view is visible, its checkbox must be ticked before checkFillInfoIsCompleted
     * reports true.
     */
    protected val greyProductPrivacyView by lazy { findViewById<GreyProductPrivacyView>(R.id.grey_product_privacy_view) }

    /**
     * Backs the reference list. The click handler keeps at most one item with isChecked set, and
     * checkFillInfoIsCompleted and the reference tab read that flag.
     */
    private var referenceItemAdapter: BaseQuickAdapter<ConfirmPriceItem, BaseViewHolder>? = null

    /**
     * Null hides the PAIPAI tab, in setPaipaiItem.
     */
    private var paipaiWay: ConfirmPriceItem? = null

    /**
     * The self-price ways kept from the setters, so tab and radio clicks can re-apply them without
     * new data.
     */
    private var selfOpenWay: ConfirmPriceItem? = null
    private var selfHigherWay: ConfirmPriceItem? = null
    private var selfLowerWay: ConfirmPriceItem? = null
    /**
     * The way the user is on now in any mode. getCurActionWay, curReferencePrice and the
     * stable-sale checks read it.
     */
    private var curActionWay: ConfirmPriceItem? = null

    /**
     * True while the first-run guide is on screen. showGreyProductPrivacy and setOpenPrice hold
     * back their view changes during that time.
     */
    private var showGuide = false

    /**
     * The privacy flag saved while the guide is up, then applied from the guide's onGuideOver
     * callback.
     */
    private var greyPrivacy = false

    /**
     * Used only to read the merchant id for tracking.
     */
    private val userService: OptUserService by lazy {
        OptUserServiceProvider()
    }

    /**
     * When true, the self tab uses SELF_OPEN, and any non-empty price passes
     * checkFillInfoIsCompleted whatever the range.
     */
    protected var isOpenPrice = false
        private set
    /**
     * The range starts as 0 to Double.MAX_VALUE, so any number is accepted until setPriceLimit
     * loads a way.
     */
    private var priceLimitStart = 0.0
    private var priceLimitEnd = Double.MAX_VALUE
    private var priceLimitPrompt: String? = null

    /**
     * Returns 0 when no way has been chosen yet.
     */
    protected fun getCurActionWay(): Int = curActionWay?.auctionWayCode ?: 0

    /**
     * Falls back to 0 when no way is chosen.
     */
    protected val curReferencePrice: Number
        get() = curActionWay?.referencePrice ?: 0

    /**
     * Only setCurrentType changes this, so the tab style and panel always follow it.
     */
    protected var currentType = PricingSubmitMethod.REFERENCE
        private set

    /**
     * Remembers higher or lower across tab switches. Leaving the self tab clears the radio buttons
     * but keeps this value, so returning to the tab restores the choice.
     */
    private var currentSelfType = SelfNormalMethod.SELF_LOWER

    /**
     * Lets span builders and lambdas name the activity without a qualified this.
     */
    protected val context: BaseConfirmSaleV2Activity
        get() = this

    /**
     * createPriceItem reads this to choose between the OPT rules and the others.
     */
    abstract fun confirmSaleType(): ConfirmSaleMethod

    /**
     * The layout must be set before any lazy view is touched, and the listeners are wired before
     * setCurrentType. That order lets the first checkFillInfoIsCompleted run against live views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_confirm_sale_v2)
        initPriceTabListener()
        initReferenceItems()
        initEditorListener()
        tvServiceFee.setOnClickListener {
            WebApi.sellerTradingRuleUrl.asUri()?.launch()
        }
        ivPlatformPriceHelp.setOnClickListener {
            WebApi.platformPriceUrl.asUri()?.launch()
        }
        // This listener runs when the user taps the button while it is disabled, so they get a
        // hint instead of nothing happening.
        btnConfirm.setButtonDisableClickListener {
            showToast("请完成信息输入")
        }
        // Starts on the reference tab. setOpenPrice can later move the screen to SELF_OPEN.
        setCurrentType(PricingSubmitMethod.REFERENCE)
        showNoviceGuidePage()
    }

    private fun initEditorListener() {
        etEditPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputes the button state on every keystroke, then validates the new text against
            // the current range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
                // The empty field shows only the hint, at the smaller size, and typed digits
                // switch it to 22sp.
                if (s.isNullOrEmpty()) {
                    etEditPrice.setTextSize(14F)
                } else {
                    etEditPrice.setTextSize(22F)
                }
                onEditPriceChange()
            }

        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPriceTabListener() {
        // Going back to the reference tab re-applies the checked reference item, so curActionWay
        // points at a reference way again instead of the last typed-price way.
        flPlatformPriceTab.setOnClickListener {
            setCurrentType(PricingSubmitMethod.REFERENCE)
            referenceItemAdapter?.data?.firstOrNull { it.isChecked }?.let {
                onReferenceItemCheck(it)
            }
            // Clearing both radio buttons makes getSelfPriceType return null outside the self tab.
            // currentSelfType is kept for the next visit.
            rbSelfHighTab.isChecked = false
            rbSelfLowTab.isChecked = false
        }
        flSelfPriceTab.setOnClickListener {
            // Open-price mode has no higher or lower choice and goes straight to the open way.
            if (isOpenPrice) {
                setCurrentType(PricingSubmitMethod.SELF_OPEN)
                selfOpenWay?.let { onInputItemCheck(it) }
            } else {
                setCurrentType(PricingSubmitMethod.SELF_NORMAL)
                // Setting a radio button here fires its change listener only if it was unchecked.
                // The explicit onInputItemCheck also covers a button that is already checked,
                // where no listener fires.
                if (currentSelfType == SelfNormalMethod.SELF_HIGHER) {
                    rbSelfHighTab.isChecked = true
                    selfHigherWay?.let { onInputItemCheck(it) }
                }
                if (currentSelfType == SelfNormalMethod.SELF_LOWER) {
                    rbSelfLowTab.isChecked = true
                    selfLowerWay?.let { onInputItemCheck(it) }
                }
            }
        }
        // 高价方式不可用时，按下提示原因
        flSelfHighPrompt.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A way counts as disabled when createPriceItem gave it a disableText, and then
                // this toast shows that text on press.
                val text = selfHigherWay?.disableText
                if (!text.isNullOrBlank()) {
                    showToast(text)
                }
            }
            // Returning false leaves the event unconsumed, so normal touch handling still runs.
            false
        }
        // The two radio buttons are kept exclusive by hand: checking one unchecks the other and
        // moves the self choice to its way.
        rbSelfHighTab.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rbSelfLowTab.isChecked = false
                currentSelfType = SelfNormalMethod.SELF_HIGHER
                selfHigherWay?.let { onInputItemCheck(it) }
            }
        }
        rbSelfLowTab.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rbSelfHighTab.isChecked = false
                currentSelfType = SelfNormalMethod.SELF_LOWER
                selfLowerWay?.let { onInputItemCheck(it) }
            }
        }
        // Only reachable while the tab is visible, which setPaipaiItem allows only for a non-null
        // paipaiWay.
        flPaipaiPriceTab.setOnClickListener {
            setCurrentType(PricingSubmitMethod.PAIPAI)
            paipaiWay?.let { onInputItemCheck(it) }
        }
    }

    private fun initReferenceItems() {
        referenceItemAdapter =
            object :
                BaseQuickAdapter<ConfirmPriceItem, BaseViewHolder>(R.layout.layout_confirm_sale_platform_price_item) {

                // Binds one reference row. The disabled styling is applied last, so it overrides
                // the checked or unchecked look and hides the tag and the stable-sale icon.
                override fun convert(helper: BaseViewHolder, item: ConfirmPriceItem) {
                    val llPriceItem = helper.getView<LinearLayout>(R.id.ll_price_item)
                    val tvPriceText = helper.getView<TextView>(R.id.tv_price_text)
                    val tvPriceTag = helper.getView<TextView>(R.id.tv_price_tag)
                    val llPlatformServiceFee = helper.getView<LinearLayout>(R.id.ll_platform_service_fee)
                    val tvPlatformServiceFee = helper.getView<TextView>(R.id.tv_platform_service_fee)
                    val tv_disable_prompt = helper.getView<TextView>(R.id.tv_disable_prompt)
                    val iv_stable_sale_tag = helper.getView<ImageView>(R.id.iv_stable_sale_tag)
                    tvPriceText.text = item.text
                    tvPriceTag.text = item.tag
                    tvPriceTag.isVisible = !item.tag.isNullOrEmpty()
                    // The stable-sale icon appears for both the OPT and the POP stable-sale codes.
                    iv_stable_sale_tag.isVisible =
                        item.auctionWayCode == SelfNormalMethod.OPT_STABLE_SALE.auctionWayCode
                                || item.auctionWayCode == SelfNormalMethod.POP_STABLE_SALE.auctionWayCode
                    // The service-fee row exists only for items that createPriceItem gave a fee
                    // text.
                    llPlatformServiceFee.isVisible = item.serviceFeeText != null
                    tvPlatformServiceFee.text = item.serviceFeeText
                    if (item.isChecked) {
                        llPriceItem.setBackgroundResource(R.drawable.bg_confirm_sale_platform_price_item)
                        tvPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff542a))
                    } else {
                        llPriceItem.setBackgroundResource(R.drawable.bg_confirm_sale_platform_price_item_normal)
                        tvPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    }
                    val disable = !item.disableText.isNullOrEmpty()
                    tv_disable_prompt.isVisible = disable
                    if (disable) {
                        llPriceItem.setBackgroundResource(R.drawable.bg_confirm_sale_platform_price_item_disable)
                        tvPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tvPriceTag.isVisible = false
                        iv_stable_sale_tag.isVisible = false
                        tv_disable_prompt.isVisible = true
                        tv_disable_prompt.text = item.disableText
                    }
                    llPriceItem.setOnClickListener {
                        // A disabled row does not change the selection, but it still reports the
                        // tap through onReferenceItemCheck, so curActionWay moves to it without
                        // any row becoming checked.
                        if (disable) {
                            onReferenceItemCheck(item)
                            return@setOnClickListener
                        }
                        // Tapping the row that is already checked does nothing. Otherwise every
                        // flag is cleared before the new one is set, which keeps the list
                        // single-select.
                        if (!item.isChecked) {
                            data.forEach {
                                it.isChecked = false
                            }
                            item.isChecked = true
                            notifyDataSetChanged()
                            onReferenceItemCheck(item)
                        }
                    }
                    llPlatformServiceFee.setOnClickListener {
                        WebApi.sellerTradingRuleUrl.asUri()?.launch()
                    }
                }
            }
        // The list sits inside an outer scroll, so nested scrolling is turned off and the list
        // scrolls with the page.
        rvReferencePrice.layoutManager = LinearLayoutManager(this)
        rvReferencePrice.setHasFixedSize(true)
        rvReferencePrice.isNestedScrollingEnabled = false
        rvReferencePrice.adapter = referenceItemAdapter

    }


    /**
     * Sorts the typed text into accepted or out of range and tells the subclass. For example, with
     * a 100 to 500 range, "600" shows the warning and calls onUpdateAmount(600.0, false), while ""
     * or "250" clears it and passes true.
     */
    private fun onEditPriceChange() {
        val am = etEditPrice.text.toString().toDoubleOrNull()
        // Range checking is skipped when there is no usable range. For example, the end stays 300
        // from an earlier way while the new start is 400, or a way with both limits at 0 sets the
        // end to 0.0.
        if (priceLimitStart > priceLimitEnd || priceLimitEnd == 0.0) {
            setEditorWarn(null)
            onUpdateAmount(am, true)
        } else if (am == null || am in priceLimitStart..priceLimitEnd) {
            setEditorWarn(null)
            onUpdateAmount(am, true)
        } else {
            // The warning text joins the prompt and both limits as Double strings, for example
            // prompt + "100.0-500.0元".
            setEditorWarn(priceLimitPrompt, priceLimitStart to priceLimitEnd)
            onUpdateAmount(am, false)
        }
    }

    /**
     * A hook for subclasses. isLimit is true when the amount is null or accepted, and false when
     * it falls outside the range.
     */
    protected open fun onUpdateAmount(amount: Number?, isLimit: Boolean) {}

    /**
     * Used when there are no reference items. The self tab's label is laid out again at the bottom
     * once the platform tab is gone.
     */
    private fun removeReferenceItem() {
        flPlatformPriceTab.gone()
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.BOTTOM
        tvSelfPriceTab.layoutParams = lp
    }

    /**
     * A null tip restores the normal editor look. A tip with a limit shows the red frame and the
     * range message, and a tip without one turns the text red but hides the message.
     */
    private fun setEditorWarn(
        tip: String?,
        limit: Pair<Number, Number>? = null
    ) {
        if (tip != null) {
            rlEditPrice.setBackgroundResource(R.drawable.bg_confirm_sale_self_editor_warn)
            etEditPrice.setTextColor(ContextCompat.getColor(this, R.color.color_ff542a))
            tvEditUnit.setTextColor(ContextCompat.getColor(this, R.color.color_ff542a))
            if (limit != null) {
                tvEditPriceWarn.text =
                    tip + limit.first.toString() + "-" + limit.second.toString() + "元"
                tvEditPriceWarn.visible()
            } else {
                tvEditPriceWarn.gone()
            }
        } else {
            rlEditPrice.setBackgroundResource(R.drawable.bg_confirm_sale_self_editor)
            etEditPrice.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tvEditUnit.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tvEditPriceWarn.gone()
        }
    }

    /**
     * Loads a way's range into the editor. The max replaces the end only if it is not below the
     * min. For example, min 200 with max 100 sets the start to 200 and keeps the previous end,
     * which is Double.MAX_VALUE the first time.
     */
    private fun setPriceLimit(item: ConfirmPriceItem?) {
        if (item == null) return
        priceLimitPrompt = item.limitPrompt
        priceLimitStart = item.pricingMin.toDouble()
        item.pricingMax.toDouble().let {
            if (it >= priceLimitStart) {
                priceLimitEnd = it
            }
        }
        // The hint shows the range only when the end is positive. An end of 0.0 leaves no hint.
        if (priceLimitEnd > 0.0) {
            etEditPrice.hint = priceLimitPrompt + priceLimitStart.toString()
                .sublitDemical() + "-" + priceLimitEnd.toString().sublitDemical()
        } else {
            etEditPrice.hint = null
        }
    }

    /**
     * The preference defaults to true, so the guide appears until its first dismissal writes
     * false.
     */
    private fun showNoviceGuidePage() {
        if (SharedPreUtils.getPreference()
                .getBoolean("confirm_novice_guide_page_show", true)
        ) {
            NewbieGuide.with(this)
                .addGuide(
                    Guide(
                        R.drawable.confirm_novice_guide_page
                    )
                )
                .onGuideOver {
                    // Once the guide is gone, the privacy flag saved while it was showing is
                    // applied.
                    showGuide = false
                    SharedPreUtils.getPreference().edit()
                        .putBoolean("confirm_novice_guide_page_show", false)
                        .apply()
                    showGreyProductPrivacy(greyPrivacy)
                }
                .show()
            // Set after show(), so any showGreyProductPrivacy call made during the guide is
            // deferred.
            showGuide = true
        }
    }


    /**
     * PAIPAI and SELF_OPEN use the price editor without the higher and lower row, and only
     * SELF_NORMAL shows that row.
     */
    private fun switchPlatformPriceLayout(type: PricingSubmitMethod) {
        when (type) {
            PricingSubmitMethod.REFERENCE -> {
                llReferencePrice.visible()
                llSelfPrice.gone()
            }
            PricingSubmitMethod.PAIPAI -> {
                llReferencePrice.gone()
                llSelfPrice.visible()
                llSelfPriceMethods.gone()
            }
            PricingSubmitMethod.SELF_NORMAL -> {
                llReferencePrice.gone()
                llSelfPrice.visible()
                llSelfPriceMethods.visible()
            }
            PricingSubmitMethod.SELF_OPEN -> {
                llReferencePrice.gone()
                llSelfPrice.visible()
                llSelfPriceMethods.gone()
            }
            else -> {
            }
        }
        // A panel switch changes which check applies, so the button state is recomputed here.
        btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
    }

    /**
     * The single entry point for mode changes, keeping currentType, the tab style and the visible
     * panel in step.
     */
    protected fun setCurrentType(type: PricingSubmitMethod) {
        currentType = type
        switchPriceTab(type)
        switchPlatformPriceLayout(type)
    }

    /**
     * All tabs are reset first and then one is bolded. SELF_NORMAL, SELF_OPEN and any other value
     * all highlight the self tab.
     */
    private fun switchPriceTab(type: PricingSubmitMethod) {
        flPlatformPriceTab.background = null
        flSelfPriceTab.background = null
        flPaipaiPriceTab.background = null
        tvPlatformPriceTab.setTypeface(null, Typeface.NORMAL)
        tvSelfPriceTab.setTypeface(null, Typeface.NORMAL)
        tvPaipaiPriceTab.setTypeface(null, Typeface.NORMAL)
        when (type) {
            PricingSubmitMethod.PAIPAI -> {
                flPaipaiPriceTab.setBackgroundResource(R.drawable.bg_confirm_sale_price_tab)
                tvPaipaiPriceTab.setTypeface(null, Typeface.BOLD)
            }
            PricingSubmitMethod.REFERENCE -> {
                flPlatformPriceTab.setBackgroundResource(R.drawable.bg_confirm_sale_price_tab)
                tvPlatformPriceTab.setTypeface(null, Typeface.BOLD)
            }
            else -> {
                flSelfPriceTab.setBackgroundResource(R.drawable.bg_confirm_sale_price_tab)
                tvSelfPriceTab.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Subclasses that override this should call super, so curActionWay and the button state stay
     * current.
     */
    protected open fun onReferenceItemCheck(item: ConfirmPriceItem) {
        curActionWay = item
        btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
    }

    /**
     * The range is set before onEditPriceChange, so text already in the field is checked again
     * against the newly chosen way's limits.
     */
    protected open fun onInputItemCheck(item: ConfirmPriceItem) {
        curActionWay = item
        setServiceFee(item.serviceFeeText)
        setSelfReference(item.referencePrice)
        setPriceLimit(item)
        onEditPriceChange()
        btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
    }

    /**
     * Decides if the confirm button may be enabled. Every selection change, text change and
     * privacy toggle calls it.
     */
    protected fun checkFillInfoIsCompleted(): Boolean {
        if (greyProductPrivacyView.isVisible && !greyProductPrivacyView.viewBinding.checkbox.isChecked) {
            return false
        }
        // Reference mode needs one checked row. A disabled row that was only tapped does not
        // count.
        if (currentType == PricingSubmitMethod.REFERENCE) {
            return (referenceItemAdapter?.data?.firstOrNull { it.isChecked } != null)
        } else {
            val amountStr = etEditPrice.text.toString()
            if (amountStr.isNullOrEmpty()) {
                return false
            }
            // Non-numeric text counts as 0.0, so it passes only in open-price mode or when the
            // range includes 0.
            val amount = amountStr.toDoubleOrNull() ?: 0.00
            // For example, with a 100 to 500 range, "250" passes and "50" fails unless isOpenPrice
            // is set.
            if (isOpenPrice || (amount in priceLimitStart..priceLimitEnd)) {
                return true
            }
            return false
        }
    }

    /**
     * In these builders the start argument content.length is read before content.append runs,
     * because Kotlin evaluates arguments left to right. Each span therefore covers exactly the
     * text just added.
     */
    protected fun couponAvailableString(maxAddPrice: Double): SpannedString {
        val content = SpannableStringBuilder()
        // Zero or a negative value shows the grey no-coupon text. A positive value shows the
        // maximum price increase in the default color.
        if (maxAddPrice <= 0) {
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_9e9e9e))
            var start = content.length
            content.setSpan(
                RelativeSizeSpan(0.85f),
                content.length,
                content.append("当前无可用券").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            content.setSpan(
                foregroundColorSpan,
                start,
                content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            content.setSpan(
                RelativeSizeSpan(0.85f),
                content.length,
                content.append("未选择，最高加价${maxAddPrice.formatMoney().sublitDemical()}元")
                    .length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return SpannedString.valueOf(content)

    }

    /**
     * Builds the grey, smaller text shown in place of the coupon line.
     */
    protected fun couponUnAvailableString(): SpannedString {
        val content = SpannableStringBuilder()
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_9e9e9e))
        var start = content.length
        content.setSpan(
            RelativeSizeSpan(0.85f),
            content.length,
            content.append("设置价格后显示可用券").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            foregroundColorSpan,
            start,
            content.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString.valueOf(content)
    }

    /**
     * Builds the chosen coupon amount as bold orange text with a "+" sign and a trailing space.
     */
    protected fun couponSelectedString(amount: Double): SpannedString {
        val content = SpannableStringBuilder()
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff542a))
        var start = content.length
        content.setSpan(
            StyleSpan(Typeface.BOLD),
            content.length, content.append("+${amount.formatMoney().sublitDemical()}元 ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            foregroundColorSpan,
            start,
            content.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString.valueOf(content)
    }

    /**
     * 待售价
     */
    protected fun setReferenceItems(
        items: List<ConfirmPriceItem>?,
        isStableDefault: Boolean = false
    ) {
        // A null or empty list removes the reference tab altogether instead of showing an empty
        // panel.
        if (items.isNullOrEmpty()) {
            removeReferenceItem()
            return
        }
        referenceItemAdapter?.setNewData(items)
        // With isStableDefault, the first OPT_STABLE_SALE item becomes the selection; POP stable
        // sale is not chosen this way. Otherwise the first item the server flagged as checked is
        // used.
        val firstChecked: ConfirmPriceItem? = if (isStableDefault) {
            items.firstOrNull {
                it.auctionWayCode == SelfNormalMethod.OPT_STABLE_SALE.auctionWayCode
            }
        } else {
            items.firstOrNull { it.isChecked }
        }
        // When no item qualifies, the flags are left as received.
        if (firstChecked != null) {
            items.forEach { item ->
                item.isChecked = firstChecked == item
            }
        }
        // 选中之前已选择的项
        if (currentType == PricingSubmitMethod.REFERENCE) {
            // The new selection is applied only while the reference tab is active, so a price set
            // in another mode keeps curActionWay.
            firstChecked?.let { onReferenceItemCheck(it) }
        }
    }

    /**
     * 自定义价格
     */
    protected fun setSelfNormalItems(
        selfHigherWay: ConfirmPriceItem,
        selfLowerWay: ConfirmPriceItem,
        init: Boolean = false
    ) {
        this.selfHigherWay = selfHigherWay
        this.selfLowerWay = selfLowerWay
        flSelfHighTab.isVisible = true
        rbSelfHighTab.text = selfHigherWay.text
        // Only the higher-price way can be disabled here. It becomes unavailable when
        // createPriceItem gave it a non-blank disableText.
        rbSelfHighTab.isEnabled = selfHigherWay.disableText.isNullOrBlank()
        tvSelfHighTabTag.text = selfHigherWay.tag
        tvSelfHighTabTag.isVisible = selfHigherWay.tag.isNullOrBlank().not()
        flSelfLowTab.isVisible = true
        rbSelfLowTab.text = selfLowerWay.text
        tvSelfLowTabTag.text = selfLowerWay.tag
        tvSelfLowTabTag.isVisible = selfLowerWay.tag.isNullOrBlank().not()
        // With init true the user's earlier higher or lower choice is kept. Otherwise it follows
        // the server flags, with higher winning and lower as the default.
        if (init.not()) {
            currentSelfType = when {
                selfHigherWay.isChecked -> SelfNormalMethod.SELF_HIGHER
                selfLowerWay.isChecked -> SelfNormalMethod.SELF_LOWER
                else -> SelfNormalMethod.SELF_LOWER
            }
        }
        // The range and reference price are applied at once only if the user is already on the
        // self tab in normal mode.
        if (currentType == PricingSubmitMethod.SELF_NORMAL) {
            if (currentSelfType == SelfNormalMethod.SELF_LOWER) {
                onInputItemCheck(selfLowerWay)
            } else {
                onInputItemCheck(selfHigherWay)
            }
        }
    }

    /**
     * Stored for later tab clicks, and applied now only if the screen is already in SELF_OPEN.
     */
    protected fun setSelfOpenItem(selfOpenWay: ConfirmPriceItem) {
        this.selfOpenWay = selfOpenWay
        if (currentType == PricingSubmitMethod.SELF_OPEN) {
            onInputItemCheck(selfOpenWay)
        }
    }

    protected fun setPaipaiItem(paipaiWay: ConfirmPriceItem?) {
        this.paipaiWay = paipaiWay
        flPaipaiPriceTab.isVisible = paipaiWay != null
        if (paipaiWay != null && currentType == PricingSubmitMethod.PAIPAI) {
            onInputItemCheck(paipaiWay)
        }
    }


    /**
     * 自定义价格-不改价
     */
    protected fun setOpenPrice(openPrice: Boolean) {
        // Turning the mode off only clears the flag and does not leave SELF_OPEN. Turning it on
        // switches the tab.
        isOpenPrice = openPrice
        if (openPrice) {
            setCurrentType(PricingSubmitMethod.SELF_OPEN)
            // Focus and keyboard are requested only when no guide is showing.
            if (showGuide.not()) {
                // The int overload of setFocusable exists from API 26, and older versions use the
                // boolean property.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    etEditPrice.setFocusable(View.FOCUSABLE)
                } else {
                    etEditPrice.isFocusable = true
                }
                etEditPrice.isFocusableInTouchMode = true
                etEditPrice.requestFocus()
                KeyboardUtils.showSoftInput(etEditPrice)
            }
        }
    }

    /**
     * For example, 3999 shows the label followed by a larger bold " ¥ " and a bolder amount. Zero
     * or a negative value shows a bold placeholder instead.
     */
    protected fun setSelfReference(referencePrice: Number) {
        val content = SpannableStringBuilder()
        content.append("今日参考价")
        if (referencePrice.toDouble() > 0) {
            var start = content.length
            content.append(" ¥ ")
            content.setSpan(RelativeSizeSpan(1.1f), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            start = content.length
            content.append(referencePrice.formatMoney().sublitDemical())
            content.setSpan(RelativeSizeSpan(1.46f), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val start = content.length
            content.append(" 暂无")
            content.setSpan(RelativeSizeSpan(1.46f), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvSelfReference.text = SpannedString.valueOf(content)
    }

    /**
     * 费率
     */
    protected fun setServiceFee(text: CharSequence?) {
        // A null text hides the fee line, which happens for ways that createPriceItem gave no fee
        // text.
        if (text != null) {
            tvServiceFee.isVisible = true
            tvServiceFee.text = text
        } else {
            tvServiceFee.isVisible = false
        }
    }

    /**
     * A positive total shows the commit amount and the stable-sale button label. Zero or a
     * negative value hides the amount and shows the plain listing label.
     */
    protected fun setStableSaleTotal(totalAmount: Number) {
        if (totalAmount.toDouble() > 0) {
            llCommitAmount.isVisible = true
            tvCommitAmount.text = totalAmount.formatMoney().sublitDemical()
            btnConfirm.setMainText("确认保卖")
        } else {
            llCommitAmount.isVisible = false
            btnConfirm.setMainText("确认上拍")
        }
    }

    /**
     * Reads the radio buttons rather than currentSelfType, so the result is null outside
     * SELF_NORMAL or when neither button is checked.
     */
    protected fun getSelfPriceType(): SelfNormalMethod? {
        if (currentType == PricingSubmitMethod.SELF_NORMAL) {
            if (rbSelfHighTab.isChecked) {
                return SelfNormalMethod.SELF_HIGHER
            }
            if (rbSelfLowTab.isChecked) {
                return SelfNormalMethod.SELF_LOWER
            }
        }
        return null
    }

    /**
     * Prefers the current way if it is a stable sale. Otherwise it returns the first stable-sale
     * row in the reference list, whether or not that row is checked.
     */
    protected fun getStableSaleWay(): ConfirmPriceItem? {
        if (isStableSaleWay(curActionWay?.auctionWayCode)) {
            return curActionWay
        }
        return referenceItemAdapter?.data?.firstOrNull {
            isStableSaleWay(it.auctionWayCode)
        }
    }

    /**
     * Public form that checks the current way, where having no way means code 0.
     */
    fun isStableSaleWay(): Boolean {
        return isStableSaleWay(getCurActionWay())
    }

    /**
     * Null never matches, so a missing code is not a stable sale.
     */
    protected fun isStableSaleWay(auctionWayCode: Int?): Boolean {
        return auctionWayCode == SelfNormalMethod.OPT_STABLE_SALE.auctionWayCode
                || auctionWayCode == SelfNormalMethod.POP_STABLE_SALE.auctionWayCode
    }

    protected fun isOptStableSaleWay(): Boolean {
        return getCurActionWay() == SelfNormalMethod.OPT_STABLE_SALE.auctionWayCode
    }

    protected fun isPopStableSaleWay(): Boolean {
        return getCurActionWay() == SelfNormalMethod.POP_STABLE_SALE.auctionWayCode
    }

    protected fun isOnlyFixPriceSale() = false

    /**
     * Turns a server auction way into a ConfirmPriceItem. The way code chooses the price range,
     * the tag, the label layout and the disable text. Only the higher, lower and PAIPAI
     * stable-sale codes get a range, and every other code gets 0 for both limits.
     */
    protected open fun createPriceItem(item: ConfirmShowAuctionWay): ConfirmPriceItem {
        val saleType = confirmSaleType()
        // 可设置价格下限
        val limitMin = when (item.auctionWayCode) {
            SelfNormalMethod.SELF_HIGHER.auctionWayCode -> item.highPricingMin
            SelfNormalMethod.SELF_LOWER.auctionWayCode -> item.lowPricingMin
            SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode -> item.bidRangeMin
            else -> 0
        }
        // 可设置价格上限
        val limitMax = when (item.auctionWayCode) {
            SelfNormalMethod.SELF_HIGHER.auctionWayCode -> item.highPricingMax
            SelfNormalMethod.SELF_LOWER.auctionWayCode -> item.lowPricingMax
            SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode -> item.bidRangeMax
            else -> 0
        }
        // 角标：高价方式有，低价方式无
        val tag = when (item.auctionWayCode) {
            // For the higher way, OPT sales use the server corner mark and the others show the
            // remaining chance count. The lower way never has a tag.
            SelfNormalMethod.SELF_HIGHER.auctionWayCode -> if (saleType == ConfirmSaleMethod.OPT) item.cornerMark else "可用${item.highPricingChanceCount}次"
            SelfNormalMethod.SELF_LOWER.auctionWayCode -> null
            else -> item.cornerMark
        }

        // 无可用次数
        val disableText =
            if (item.auctionWayCode == SelfNormalMethod.SELF_HIGHER.auctionWayCode && item.highPricingChanceCount <= 0) {
                // Reached only for the higher-price way with zero or fewer chances left. OPT sales
                // show the server reason and the others a fixed text. Any non-blank value disables
                // the way in setSelfNormalItems.
                if (saleType == ConfirmSaleMethod.OPT) {
                    // 取返回值unavailableReason
                    item.unavailableReason
                } else {
                    "次数已用完"
                }
            } else {
                null
            }
        // The higher and lower ways show only their description, because the user types the price.
        // Other ways append a bold " ¥ " and the formatted auction price at larger sizes.
        val text = when (item.auctionWayCode) {
            SelfNormalMethod.SELF_HIGHER.auctionWayCode, SelfNormalMethod.SELF_LOWER.auctionWayCode -> {
                item.auctionWayDescription
            }
            else -> {
                SpannableStringBuilder().let {
                    it.append(item.auctionWayDescription)
                    var start = it.length
                    it.append(" ¥ ")
                    it.setSpan(RelativeSizeSpan(1.1f), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.setSpan(StyleSpan(Typeface.BOLD), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    start = it.length
                    it.append(item.auctionPrice.formatMoney().sublitDemical())
                    it.setSpan(RelativeSizeSpan(1.46f), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.setSpan(StyleSpan(Typeface.BOLD), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    SpannedString.valueOf(it)
                }
            }
        }

        // Stays null for the PAIPAI stable-sale code and when the added rate is absent or not
        // positive. A null text hides the fee row and the fee line.
        var serviceFeeText: SpannedString? = null
        if (item.auctionWayCode != SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode) {
            // 拍拍不需要 附加服务费
            val serviceFee = item.addedServiceFeeRate?.toDouble() ?: 0.0
            if (serviceFee > 0.0) {
                // An absent reduced rate counts as 0.0, which in serviceFeeText means no discount
                // is shown.
                val serviceDerateFee = item.addedServiceDerateFeeRate?.toDouble() ?: 0.0
                serviceFeeText = serviceFeeText(serviceDerateFee, serviceFee)
            }
        }
        // PAIPAI stable sale gets its own prompt wording, and every other code gets the same
        // bid-range wording.
        val cornerMark = if (item.auctionWayCode == SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode) {
            "可设置定价范围"
        } else {
            "可设置出价范围"
        }

        return ConfirmPriceItem(
            item.auctionWayCode,
            text,
            item.auctionPrice ?: 0,
            item.referencePrice ?: 0,
            tag,
            serviceFeeText,
            limitMin ?: 0,
            limitMax ?: 0,
            cornerMark
        ).apply {
            // Copies the server selection flag, which setReferenceItems and setSelfNormalItems
            // read to pick the first choice.
            this.isChecked = item.checked
            this.disableText = disableText
        }
    }

    /**
     * With a positive derateRate, the full rate is shown grey and struck through, followed by the
     * reduced rate in orange and a reduction icon. Otherwise only the full rate appears, in
     * orange.
     */
    protected fun serviceFeeText(derateRate: Double, rate: Double): SpannedString {
        val ssb = SpannableStringBuilder()
        ssb.addSpanIcon(context, R.drawable.quality_report_view_warning_icon, endMargin = 4F)
        ssb.append("需加收成交价")
        if (derateRate > 0) {
            val start = ssb.length
            ssb.append(" ${rate.toString().sublitDemical()}%")
            ssb.setSpan(StrikethroughSpan(), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_9e9e9e)),
                start,
                ssb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff542a)),
                ssb.length,
                ssb.append(" ${derateRate.toString().sublitDemical()}%").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.addSpanIcon(context,
                R.drawable.icon_service_fee_reduce_tag,
                startMargin = 2F, endMargin = 2F)
        } else {
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff542a)),
                ssb.length,
                ssb.append(" ${rate.toString().sublitDemical()}% ").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssb.append("的增值服务费")
        ssb.addSpanIcon(context,
            R.drawable.ic_arrow_right_black, startMargin = 2F)
        return SpannedString.valueOf(ssb)
    }

    /**
     * Builds the fee line for prices that already include the service fee. It shows the fee and
     * the expected received amount in orange, each formatted the same way as other money values.
     */
    protected fun includedServiceFeeText(serviceFee: Number, arrivalPrice: Number): SpannedString {
        val ssb = SpannableStringBuilder()
        ssb.addSpanIcon(context, R.drawable.quality_report_view_warning_icon, endMargin = 4F)
        ssb.append("包含交易服务费")
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff542a)),
            ssb.length,
            ssb.append(" ${serviceFee.formatMoney().sublitDemical()} ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.append("元，")
        ssb.append("预计到手价")
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff542a)),
            ssb.length,
            ssb.append(" ${arrivalPrice.formatMoney().sublitDemical()} ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.append("元")
        ssb.addSpanIcon(context,
            R.drawable.ic_arrow_right_black, startMargin = 2F)
        return SpannedString.valueOf(ssb)
    }


    /**
     * Picks the title, message, price line and footnote from the appointment method. For
     * NO_APPOINTMENT the message also depends on confirmPromptMethod. The confirm button runs
     * onConfirm and cancel does nothing.
     */
    protected fun showConfirmDialog(
        confirmDialogMethod: AppointmentMethod,
        price: Int,
        confirmPromptMethod: ConfirmPromptMethod,
        onConfirm: () -> Unit
    ) {
        val pw = PopupAlert(this)
        val title = when (confirmDialogMethod) {
            AppointmentMethod.CHANGE_APPOINTMENT -> "预约改价"
            AppointmentMethod.NO_APPOINTMENT -> "确认上拍"
            AppointmentMethod.RETURN_APPOINTMENT -> "预约退货"
        }
        pw.setTitle(title)
        val content: String = when (confirmDialogMethod) {
            AppointmentMethod.CHANGE_APPOINTMENT -> {
                "物品正在处于竞拍中，预约改价将于今日竞拍结束后生效，是否确认预约改价？"
            }
            AppointmentMethod.RETURN_APPOINTMENT -> {
                "物品正在处于竞拍中，预约退货将于今日竞拍结束后生效，是否确认预约退货？"
            }
            AppointmentMethod.NO_APPOINTMENT -> {
                when (confirmPromptMethod) {
                    ConfirmPromptMethod.OPT_CONFIRM -> {
                        "平台会根据您的出价，上拍至合适的场次"
                    }
                    ConfirmPromptMethod.POP_COMMON_CONFIRM -> {
                        "平台会根据您的出价上拍至合适场次，物品上拍后进入在线审核，请规范拍照标准"
                    }
                    ConfirmPromptMethod.POP_PAIPAI_CONFIRM -> {
                        "平台会根据您的出价上拍至合适场次，物品上拍后进入成色抽检，请依据平台标准判定物品成色"
                    }
                }
            }
        }

        val ssb = SpannableStringBuilder()
        ssb.append("上拍价 ")
        val start = ssb.length
        // The price is shown as a whole number. For example, 1200 becomes "￥1200" in bold orange
        // after the label.
        ssb.append("￥$price")
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), start,
            ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF542A")), start,
            ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A return appointment has no price line, since no price is being set.
        val priceText: SpannedString? = when (confirmDialogMethod) {
            AppointmentMethod.CHANGE_APPOINTMENT -> SpannedString.valueOf(ssb)
            AppointmentMethod.RETURN_APPOINTMENT -> null
            AppointmentMethod.NO_APPOINTMENT -> SpannedString.valueOf(ssb)
        }
        // Only the two appointment methods carry a footnote.
        val extraContent: String? = when (confirmDialogMethod) {
            AppointmentMethod.CHANGE_APPOINTMENT -> {
                "*如物品成功售出则预约改价失效"
            }
            AppointmentMethod.RETURN_APPOINTMENT -> {
                "*如物品成功售出则预约退货失效"
            }
            AppointmentMethod.NO_APPOINTMENT -> null
        }
        pw.setMultiMessage(content, priceText, extraContent)

        pw.setConfirm("确认") {
            onConfirm()
        }
        pw.setConfirmColor(R.color.btn_confirm)
        pw.setCancel("取消") {}
        pw.showAtCenter(btnConfirm)
    }

    /**
     * While the guide is up, the flag is only stored and then replayed from onGuideOver. Otherwise
     * the view is shown or hidden and the button state is recomputed, because a visible, unticked
     * box blocks confirmation.
     */
    protected fun showGreyProductPrivacy(showFlag: Boolean) {
        if (showGuide) {
            greyPrivacy = showFlag
        } else {
            greyProductPrivacyView.isVisible = showFlag
            btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
            // Each checkbox change recomputes the button state.
            greyProductPrivacyView.setOnCheckChangedListener { _, _ ->
                btnConfirm.setButtonDisable(!checkFillInfoIsCompleted())
            }
        }
    }

    /**
     * True only when the view is both shown and ticked. A hidden view counts as not ticked.
     */
    protected fun isCheckedGreyProductPrivacy(): Boolean {
        return greyProductPrivacyView.isVisible && greyProductPrivacyView.viewBinding.checkbox.isChecked
    }

    /**
     * A null imeiNo is sent as the text "null", since Kotlin's toString on a null reference
     * returns that string.
     */
    protected fun trackWhenPublishSuccess(view: View, imeiNo: String?) {
        trackCustomDefineClick(
            view,
            "确认发布",
            screenUrl,
            "itemNo" to imeiNo.toString(),
            "merchantId" to userService.getMerchantId().toString()
        )
    }
}
